CREATE TABLE equipment (id INTEGER PRIMARY KEY, name TEXT, name_py TEXT, get TEXT, type TEXT, star_int INTEGER,
	spec_attr1_int INTEGER, spec_attr2_int INTEGER, gorgeous_int INTEGER, contracted_int INTEGER, elegant_int INTEGER,
	lively_int INTEGER, mature_int INTEGER, lovely_int INTEGER, sexy_int INTEGER, pure_int INTEGER, warm_int INTEGER,
	cool_int INTEGER);
CREATE TABLE achieve (id INTEGER PRIMARY KEY, achieve_group TEXT, achieve_type INTEGER, name TEXT, name_py TEXT,
	stage TEXT, get TEXT, reward TEXT, reward_type INTEGER);
CREATE TABLE stage_type (stage TEXT, type TEXT, icon INTEGER);
CREATE TABLE stage (name TEXT, type TEXT, charpter TEXT);
CREATE TABLE special_stage (name TEXT, attr TEXT, special_attr TEXT, url TEXT, type TEXT);
CREATE TABLE local_topic (id INTEGER PRIMARY KEY, title TEXT, type TEXT, content TEXT);
CREATE TABLE stage_drop (name TEXT, stage TEXT, charpter TEXT, noraml_drop TEXT, normal_drop_icon INTEGER,
	s_drop TEXT, s_drop_icon INTEGER);
CREATE TABLE skill (name TEXT, type TEXT, effect TEXT, cd TEXT, use_level TEXT, icon INTEGER);
