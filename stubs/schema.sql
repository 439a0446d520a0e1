-- Schema and sample rows of the stand-in servers (loaded by stubs/start; each run starts afresh).
DROP DATABASE IF EXISTS cymevex;
CREATE DATABASE cymevex CHARACTER SET utf8mb4;
USE cymevex;

CREATE TABLE questions (
    _id INT AUTO_INCREMENT PRIMARY KEY,
    chapter VARCHAR(100),
    state TEXT,
    anwserA TEXT,
    anwserB TEXT,
    anwserC TEXT,
    anwserD TEXT,
    rightAnwser VARCHAR(10),
    _explain TEXT,
    test_point VARCHAR(100),
    q_subject VARCHAR(100),
    question_type INT NOT NULL
);

CREATE TABLE accounts (
    _id INT AUTO_INCREMENT PRIMARY KEY,
    cymevex_account VARCHAR(100) NOT NULL UNIQUE,
    cymevex_password VARCHAR(100) NOT NULL,
    nick_name VARCHAR(100),
    real_name VARCHAR(100),
    sex VARCHAR(10),
    age VARCHAR(10),
    educational VARCHAR(100),
    career VARCHAR(100),
    aera VARCHAR(100),
    user_group_authority VARCHAR(10) DEFAULT '是',
    user_group VARCHAR(100) DEFAULT '普通用户',
    group_lvl VARCHAR(10) DEFAULT '1',
    study_willing VARCHAR(100) DEFAULT '强',
    study_way VARCHAR(100) DEFAULT '刷题',
    study_progress VARCHAR(100) DEFAULT '刚开始',
    q_authority VARCHAR(10) DEFAULT '是'
);

CREATE TABLE records (
    _id BIGINT PRIMARY KEY,
    cymevex_account VARCHAR(100) NOT NULL UNIQUE,
    a_create VARCHAR(30),
    a_modified VARCHAR(30),
    record TEXT
);

INSERT INTO questions (chapter, state, anwserA, anwserB, anwserC, anwserD, rightAnwser, _explain, test_point, q_subject, question_type) VALUES
('第一章 总论', '可比性要求同一企业不同时期采用一致的会计政策。', NULL, NULL, NULL, NULL, '对', '可比性包括纵向可比和横向可比。', '会计信息质量要求', '中级会计实务', 0),
('第一章 总论', '企业对售出商品很可能发生的保修费用确认预计负债，体现的会计信息质量要求是（ ）。', 'A.谨慎性', 'B.及时性', 'C.重要性', 'D.可理解性', 'A', '不高估资产和收益、不低估负债和费用，体现谨慎性。', '会计信息质量要求', '中级会计实务', 1),
('第一章 总论', '下列各项中，体现实质重于形式要求的有（ ）。', 'A.融资租入资产视为自有资产', 'B.售后回购不确认收入', 'C.存货期末按成本与可变现净值孰低计量', 'D.固定资产按历史成本入账', 'AB', '融资租入和售后回购按经济实质处理。', '会计信息质量要求', '中级会计实务', 2),
('第一章 总论', '会计要素包括资产、负债、所有者权益、收入、费用和利润。', NULL, NULL, NULL, NULL, '对', '我国会计准则规定了六大会计要素。', '会计要素', '中级会计实务', 0),
('第二章 存货', '存货期末应按成本与可变现净值孰低计量。', NULL, NULL, NULL, NULL, '对', '资产负债表日，存货按成本与可变现净值孰低计量。', '存货的计量', '中级会计实务', 0),
('第二章 存货', '下列各项中，不应计入存货采购成本的是（ ）。', 'A.购买价款', 'B.入库前的挑选整理费', 'C.运输途中的合理损耗', 'D.入库后的仓储费用', 'D', '入库后的仓储费用计入当期损益。', '存货的计量', '中级会计实务', 1),
('第二章 存货', '委托加工物资收回后直接出售的，受托方代收代缴的消费税应计入（ ）。', 'A.委托加工物资成本', 'B.应交税费', 'C.管理费用', 'D.营业外支出', 'A', '收回后直接出售的，消费税计入成本。', '存货的计量', '中级会计实务', 1),
('第二章 存货', '下列各项中，应计入存货成本的有（ ）。', 'A.采购价款', 'B.进口关税', 'C.非正常消耗的直接材料', 'D.为特定客户设计产品的设计费', 'ABD', '非正常消耗的直接材料计入当期损益。', '存货的计量', '中级会计实务', 2),
('第二章 存货', '存货跌价准备一经计提，以后期间不得转回。', NULL, NULL, NULL, NULL, '错', '减记因素消失的，在原计提金额内转回。', '存货的计量', '中级会计实务', 0),
('第一章 总论', '财务管理的目标通常以企业价值最大化为主。', NULL, NULL, NULL, NULL, '对', '企业价值最大化兼顾了风险与时间价值。', '财务管理目标', '中级财务管理', 0),
('第一章 总论', '下列各项中，属于财务管理环节的有（ ）。', 'A.财务预测', 'B.财务决策', 'C.财务控制', 'D.产品设计', 'ABC', '产品设计不属于财务管理环节。', '财务管理环节', '中级财务管理', 2);

DROP DATABASE IF EXISTS cymevex_advices;
CREATE DATABASE cymevex_advices CHARACTER SET utf8mb4;
USE cymevex_advices;

CREATE TABLE advices (
    _id INT AUTO_INCREMENT PRIMARY KEY,
    advice TEXT NOT NULL,
    advisor VARCHAR(100) NOT NULL,
    link VARCHAR(200) NOT NULL
);

INSERT INTO advices (advice, advisor, link) VALUES
('第二章的解析能再详细一些吗？', '小王', 'wang@example.com'),
('希望增加更多真题。', '小李', 'li@example.com');
