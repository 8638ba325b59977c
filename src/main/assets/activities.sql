CREATE TABLE question (_id INTEGER PRIMARY KEY, interaction TEXT, text TEXT, choices TEXT, answer INTEGER);
INSERT INTO question VALUES (NULL, 'articles', 'She is ___ honest person.', 'a|an|the', 1);
INSERT INTO question VALUES (NULL, 'articles', '___ sun rises in the east.', 'A|An|The', 2);
INSERT INTO question VALUES (NULL, 'articles', 'He wants to be ___ engineer.', 'a|an|no article', 1);
INSERT INTO question VALUES (NULL, 'tenses', 'By next year, they ___ the bridge.', 'will have finished|have finished|finished', 0);
INSERT INTO question VALUES (NULL, 'tenses', 'I ___ here since 2019.', 'live|have lived|am living', 1);
INSERT INTO question VALUES (NULL, 'tenses', 'While she ___, the phone rang.', 'cooked|was cooking|has cooked', 1);
