#!/usr/bin/env python3
"""Writes src/main/assets/questions.db (the question bank db.QuestionDBOpenHlper reads) and the placeholder
pictures of its picture questions under stubs/pic/ (the backend zips them into /upload/pic.zip).
Subjects 1 and 4, a few questions per chapter, and enough of each kind for ExamActivity's papers
(subject 1: 60 single choice + 40 true/false; subject 4: 22 single + 22 multiple + 6 true/false)."""
import os, shutil, sqlite3

HERE = os.path.dirname(os.path.abspath(__file__))
DB = os.path.join(HERE, '..', 'src', 'main', 'assets', 'questions.db')
PIC = os.path.join(HERE, 'pic')
# a 16x16 JPEG, the placeholder of every question picture
JPEG = bytes.fromhex(
    'ffd8ffe000104a46494600010200000100010000ffdb004300080606070605080707070909080a0c140d0c0b0b0c1912130f141d1a1f1e1d1a1c1c20'
    '242e2720222c231c1c2837292c30313434341f27393d38323c2e333432ffdb0043010909090c0b0c180d0d1832211c21323232323232323232323232'
    '3232323232323232323232323232323232323232323232323232323232323232323232323232ffc00011080010001003012200021101031101ffc400'
    '1f0000010501010101010100000000000000000102030405060708090a0bffc400b5100002010303020403050504040000017d010203000411051221'
    '31410613516107227114328191a1082342b1c11552d1f02433627282090a161718191a25262728292a3435363738393a434445464748494a53545556'
    '5758595a636465666768696a737475767778797a838485868788898a92939495969798999aa2a3a4a5a6a7a8a9aab2b3b4b5b6b7b8b9bac2c3c4c5c6'
    'c7c8c9cad2d3d4d5d6d7d8d9dae1e2e3e4e5e6e7e8e9eaf1f2f3f4f5f6f7f8f9faffc4001f0100030101010101010101010000000000000102030405'
    '060708090a0bffc400b51100020102040403040705040400010277000102031104052131061241510761711322328108144291a1b1c109233352f015'
    '6272d10a162434e125f11718191a262728292a35363738393a434445464748494a535455565758595a636465666768696a737475767778797a828384'
    '85868788898a92939495969798999aa2a3a4a5a6a7a8a9aab2b3b4b5b6b7b8b9bac2c3c4c5c6c7c8c9cad2d3d4d5d6d7d8d9dae2e3e4e5e6e7e8e9ea'
    'f2f3f4f5f6f7f8f9faffda000c03010002110311003f00e5a8a28af1cfd18fffd9')

SINGLE, MULTI, JUDGE = 1, 2, 3
SIGNS = {
	'警告': ['注意行人', '注意儿童', '连续弯路', '向左急弯路', '上陡坡', '窄桥', '注意落石', '注意信号灯', '隧道', '注意非机动车',
		'村庄', '注意野生动物'],
	'禁令': ['禁止驶入', '禁止通行', '禁止停车', '禁止鸣喇叭', '限制速度', '解除限制速度', '停车让行', '减速让行', '会车让行', '禁止掉头',
		'禁止超车', '禁止向左转弯'],
	'指示': ['直行', '向左转弯', '向右转弯', '环岛行驶', '步行', '鸣喇叭', '单行路', '靠右侧道路行驶', '人行横道', '机动车行驶'],
}
LETTERS = 'ABCD'


def sign_questions(kemu, chapter, count, judges):
	"""Picture questions on signs: which sign is shown (single), and is it the named one (true/false)."""
	out = []
	signs = [(cat, i) for i in range(12) for cat in SIGNS if i < len(SIGNS[cat])]
	for n, (cat, i) in enumerate(signs[:count]):
		names = SIGNS[cat]
		opts = [names[(i + k) % len(names)] for k in range(4)]
		right = n % 4
		opts[0], opts[right] = opts[right], opts[0]
		out.append((chapter, SINGLE, 'biaozhi', '如图所示，这个标志是何含义？', opts, LETTERS[right],
			'图中是%s标志，属于%s标志。' % (names[i], cat), True))
	for n in range(judges):
		cat, i = signs[(count + n) % len(signs)]
		names = SIGNS[cat]
		shown = names[i] if n % 2 == 0 else names[(i + 1) % len(names)]
		out.append((chapter, JUDGE, 'biaozhi', '如图所示，这个标志表示%s。' % shown, ['正确', '错误'], 'A' if n % 2 == 0 else 'B',
			'图中是%s标志，属于%s标志。' % (names[i], cat), True))
	return out


def sign_kinds(chapter):
	"""Multiple choice: which of these signs are of a kind."""
	out = []
	cats = list(SIGNS)
	for n in range(12):
		cat = cats[n % 3]
		others = [c for c in cats if c != cat]
		k = n // 3
		mine = SIGNS[cat]
		picks = [mine[2 * k], mine[2 * k + 1], SIGNS[others[0]][k], SIGNS[others[1]][k]]
		out.append((chapter, MULTI, 'biaozhi', '下列哪些标志属于%s标志？' % cat, picks, 'AB',
			'%s、%s是%s标志；%s是%s标志，%s是%s标志。' % (picks[0], picks[1], cat, picks[2], others[0], picks[3], others[1]), False))
	return out


def q(chapter, kind, zx, name, opts, answer, explain=None):
	return (chapter, kind, zx, name, opts, answer, explain, False)


def tf(chapter, zx, name, right, explain=None):
	return (chapter, JUDGE, zx, name, ['正确', '错误'], 'A' if right else 'B', explain, False)


KEMU1 = [
	# 道路交通安全法律、法规和规章
	q('anquan', SINGLE, 'sudu', '机动车在没有道路中心线的城市道路上，最高速度不得超过每小时多少公里？', ['30公里', '40公里', '50公里', '60公里'], 'A',
		'没有道路中心线的道路，城市道路为每小时30公里，公路为每小时40公里。'),
	q('anquan', SINGLE, 'sudu', '机动车在没有道路中心线的公路上，最高速度不得超过每小时多少公里？', ['30公里', '40公里', '50公里', '70公里'], 'B',
		'没有道路中心线的道路，城市道路为每小时30公里，公路为每小时40公里。'),
	q('anquan', SINGLE, 'sudu', '同方向只有一条机动车道的城市道路，机动车最高速度不得超过每小时多少公里？', ['30公里', '40公里', '50公里', '70公里'], 'C',
		'同方向只有1条机动车道的道路，城市道路为每小时50公里，公路为每小时70公里。'),
	q('anquan', SINGLE, 'sudu', '同方向只有一条机动车道的公路，机动车最高速度不得超过每小时多少公里？', ['40公里', '50公里', '60公里', '70公里'], 'D',
		'同方向只有1条机动车道的道路，城市道路为每小时50公里，公路为每小时70公里。'),
	q('anquan', SINGLE, 'sudu', '高速公路上小型载客汽车最高车速不得超过每小时多少公里？', ['100公里', '110公里', '120公里', '130公里'], 'C'),
	q('anquan', SINGLE, 'sudu', '高速公路上行驶的最低车速不得低于每小时多少公里？', ['50公里', '60公里', '70公里', '80公里'], 'B'),
	q('anquan', SINGLE, 'juli', '在高速公路上车速超过每小时100公里时，应当与同车道前车保持多少米以上的距离？', ['50米', '80米', '100米', '150米'], 'C'),
	q('anquan', SINGLE, 'juli', '机动车在高速公路上发生故障，警告标志应当设置在来车方向多少米以外？', ['50米', '100米', '150米', '200米'], 'C'),
	q('anquan', SINGLE, 'juli', '在距离交叉路口、铁路道口、急弯路、窄路和窄桥多少米以内的路段，不得停车？', ['30米', '50米', '80米', '100米'], 'B'),
	q('anquan', SINGLE, 'juli', '在距离公共汽车站、急救站、加油站、消防栓多少米以内的路段，除使用上述设施外，不得停车？', ['20米', '30米', '50米', '100米'], 'B'),
	q('anquan', SINGLE, 'jifen', '驾驶人在一个记分周期内累积记分达到多少分的，公安机关交通管理部门扣留其机动车驾驶证？', ['6分', '9分', '12分', '15分'], 'C'),
	q('anquan', SINGLE, 'jifen', '机动车驾驶证的记分周期为多长时间？', ['6个月', '12个月', '24个月', '36个月'], 'B'),
	q('anquan', SINGLE, '', '初次申领的机动车驾驶证，实习期为多长时间？', ['6个月', '12个月', '18个月', '24个月'], 'B'),
	q('anquan', SINGLE, '', '初次申领的机动车驾驶证有效期为几年？', ['3年', '6年', '10年', '长期'], 'B'),
	q('anquan', SINGLE, 'jiujia', '饮酒后驾驶机动车的，处暂扣几个月机动车驾驶证？', ['1个月', '3个月', '6个月', '12个月'], 'C'),
	q('anquan', SINGLE, 'jiujia', '醉酒驾驶机动车被吊销驾驶证的，几年内不得重新取得机动车驾驶证？', ['1年', '2年', '5年', '10年'], 'C'),
	q('anquan', SINGLE, 'fakuan,jiujia', '饮酒后驾驶机动车的，除暂扣驾驶证外，并处多少罚款？',
		['200元以上500元以下', '500元以上1000元以下', '1000元以上2000元以下', '2000元以上5000元以下'], 'C'),
	tf('anquan', '', '驾驶机动车应当随身携带机动车驾驶证。', True),
	tf('anquan', '', '在道路上驾驶机动车，应当悬挂机动车号牌，放置检验合格标志、保险标志。', True),
	tf('anquan', '', '实习期内驾驶机动车的，应当在车身后部粘贴或者悬挂统一式样的实习标志。', True),
	tf('anquan', 'jiujia', '饮酒后只要不影响驾驶操作，可以短距离驾驶机动车。', False, '饮酒后不得驾驶机动车。'),
	tf('anquan', 'jiujia', '醉酒驾驶机动车的，由公安机关交通管理部门约束至酒醒，吊销机动车驾驶证，依法追究刑事责任。', True),
	tf('anquan', 'jifen', '驾驶人在一个记分周期内累积记分达到12分的，应当参加道路交通安全法律、法规的学习并接受考试。', True),
	tf('anquan', 'lukuang', '机动车在高速公路上行驶，可以在应急车道内停车休息。', False, '应急车道只供发生故障或紧急情况时停车使用。'),
	tf('anquan', 'lukuang', '在高速公路上错过出口，可以倒车返回出口。', False, '高速公路上不得倒车、逆行，应从下一个出口驶离。'),
	# 交通信号
	q('xinhao', SINGLE, 'xinhaodeng', '路口黄灯持续闪烁时，表示什么？', ['车辆、行人须注意瞭望，确认安全后通过', '禁止通行', '准许通行', '只准右转弯'], 'A'),
	q('xinhao', SINGLE, 'shoushi', '交通信号灯与交通警察的指挥不一致时，应当按照什么通行？', ['交通警察的指挥', '交通信号灯', '交通标志', '交通标线'], 'A'),
	q('xinhao', SINGLE, 'biaoxian', '道路中心的黄色实线表示什么？', ['禁止跨越的对向车行道分界线', '可跨越的对向车行道分界线', '停止线', '减速让行线'], 'A'),
	q('xinhao', SINGLE, 'biaoxian', '路段中施划的白色虚线表示什么？', ['可跨越的同向车行道分界线', '禁止跨越的同向车行道分界线', '停车让行线', '导向车道线'], 'A'),
	tf('xinhao', 'xinhaodeng', '绿灯亮时，准许车辆通行，但转弯的车辆不得妨碍被放行的直行车辆、行人通行。', True),
	tf('xinhao', 'xinhaodeng', '黄灯持续闪烁时，车辆、行人须在确保安全的原则下通行。', True),
	tf('xinhao', 'xinhaodeng', '红灯亮时，右转弯的车辆在不妨碍被放行的车辆、行人通行的情况下，可以通行。', True),
	tf('xinhao', 'shoushi', '交通警察的指挥与交通信号灯不一致时，应当按照交通信号灯通行。', False, '应当按照交通警察的指挥通行。'),
] + sign_questions(1, 'xinhao', 34, 20) + [
	# 安全行车、文明驾驶基础知识
	q('xingche', SINGLE, 'sudu,lukuang', '机动车在冰雪、泥泞的道路上行驶，最高速度不得超过每小时多少公里？', ['20公里', '30公里', '40公里', '50公里'], 'B'),
	q('xingche', SINGLE, 'sudu,lukuang', '遇雾、雨、雪等能见度在50米以内时，最高速度不得超过每小时多少公里？', ['20公里', '30公里', '40公里', '50公里'], 'B'),
	q('xingche', SINGLE, 'sudu,lukuang', '机动车通过铁路道口、急弯路、窄路、窄桥时，最高速度不得超过每小时多少公里？', ['20公里', '30公里', '40公里', '50公里'], 'B'),
	q('xingche', SINGLE, 'sudu', '牵引发生故障的机动车时，最高速度不得超过每小时多少公里？', ['20公里', '30公里', '40公里', '50公里'], 'B'),
	q('xingche', SINGLE, 'juli', '在高速公路上车速低于每小时100公里时，与同车道前车的距离最小不得少于多少米？', ['30米', '50米', '80米', '100米'], 'B'),
	q('xingche', SINGLE, 'dengguang', '夜间会车时，应在距对向来车多少米以外改用近光灯？', ['50米', '100米', '150米', '200米'], 'C'),
	q('xingche', SINGLE, 'dengguang', '夜间通过没有交通信号灯控制的路口时，应当怎样使用灯光？', ['交替使用远近光灯示意', '持续使用远光灯', '关闭前照灯', '开启危险报警闪光灯'], 'A'),
	q('xingche', SINGLE, '', '车辆在道路上发生故障难以移动时，首先应当怎样做？', ['开启危险报警闪光灯', '立即下车离开', '拨打救援电话', '在车内等待'], 'A'),
	tf('xingche', '', '机动车行经人行横道时，应当减速行驶；遇行人正在通过人行横道，应当停车让行。', True),
	tf('xingche', 'dengguang', '夜间会车时应当使用远光灯，以便看清前方道路。', False, '夜间会车应在距对向来车150米以外改用近光灯。'),
	tf('xingche', 'dengguang,lukuang', '雾天行车应当开启雾灯和危险报警闪光灯。', True),
	tf('xingche', 'dengguang', '车辆在路口转弯时，应当提前开启转向灯。', True),
	tf('xingche', '', '超车时可以从前车的右侧超越。', False, '超车应当从前车的左侧超越。'),
	tf('xingche', '', '行车中可以用手持方式拨打、接听电话。', False),
	tf('xingche', 'lukuang', '车辆在泥泞路段行驶时，应当急加速快速通过。', False, '泥泞路段应低速匀速通过，避免急加速。'),
	tf('xingche', '', '遇前方道路施工、车辆排队时，应当依次排队通过，不得穿插。', True),
	# 机动车驾驶操作相关基础知识
	q('jichuzhishi', SINGLE, 'yibiao', '燃油表指针指向“E”表示什么？', ['油量已满', '燃油即将耗尽', '油量过半', '油压正常'], 'B'),
	q('jichuzhishi', SINGLE, 'yibiao', '行车中冷却液温度表指针接近红色区域，说明什么？', ['发动机温度过高', '发动机温度过低', '机油不足', '燃油不足'], 'A'),
	q('jichuzhishi', SINGLE, 'zhuangzhi', '驾驶机动车起步前，应当先观察什么？', ['车辆周围的情况', '收音机频道', '座椅颜色', '后备箱物品'], 'A'),
	q('jichuzhishi', SINGLE, 'zhuangzhi', '安全带的主要作用是什么？', ['发生碰撞时减轻乘员伤害', '防止车辆侧滑', '缩短制动距离', '提高车速'], 'A'),
	q('jichuzhishi', SINGLE, 'zhuangzhi', '防抱死制动系统（ABS）的作用是什么？', ['紧急制动时保持转向能力', '提高发动机功率', '减少燃油消耗', '自动调节车速'], 'A'),
	tf('jichuzhishi', 'zhuangzhi', '行车中发现制动失灵时，可以利用抢挡或驻车制动器减速。', True),
	tf('jichuzhishi', 'yibiao', '机油压力报警灯亮起后，可以继续长距离行驶。', False, '机油压力报警灯亮时应立即停车检查。'),
	tf('jichuzhishi', 'zhuangzhi', '驾驶机动车前，应调整好座椅和后视镜。', True),
	tf('jichuzhishi', 'zhuangzhi', '转向盘自由行程过大，会影响转向的灵敏性。', True),
]

KEMU4 = [
	# 违法行为综合判断与案例分析
	q('weifaxingwei', SINGLE, 'jiujia', '驾驶人张某饮酒后驾车，经检测血液中酒精含量为90mg/100ml，张某的行为属于什么？', ['饮酒驾驶', '醉酒驾驶', '正常驾驶', '疲劳驾驶'], 'B',
		'血液中酒精含量大于或等于80mg/100ml的属于醉酒驾驶。'),
	q('weifaxingwei', SINGLE, 'shijian', '驾驶人李某连续驾驶5小时未停车休息，他的行为属于什么？', ['疲劳驾驶', '超速行驶', '饮酒驾驶', '违法停车'], 'A'),
	q('weifaxingwei', SINGLE, 'sudu', '王某驾驶小型客车在高速公路上以每小时150公里的速度行驶，其主要违法行为是什么？', ['超速行驶', '疲劳驾驶', '违法停车', '不按规定车道行驶'], 'A'),
	q('weifaxingwei', MULTI, 'jiujia,sudu', '驾驶机动车有下列哪些行为的，属于违法行为？', ['饮酒后驾驶', '超速行驶', '驾驶时拨打手持电话', '按规定系安全带'], 'ABC'),
	q('weifaxingwei', MULTI, 'jiujia', '下列哪些情形不得驾驶机动车？', ['饮酒后', '服用国家管制的精神药品后', '过度疲劳影响安全驾驶时', '休息充分时'], 'ABC'),
	tf('weifaxingwei', '', '遇前方车辆停车排队等候时，可以借对向车道超越。', False),
	# 安全行车常识
	q('anquanxingche', SINGLE, 'shijian', '连续驾驶机动车超过多长时间应当停车休息？', ['2小时', '3小时', '4小时', '6小时'], 'C'),
	q('anquanxingche', SINGLE, 'shijian', '连续驾驶4小时后，停车休息的时间不得少于多少分钟？', ['10分钟', '15分钟', '20分钟', '30分钟'], 'C'),
	q('anquanxingche', SINGLE, '', '行车中后方车辆要求超车时，应当怎样做？', ['条件许可时减速靠右让行', '加速行驶', '不予理睬', '向左占道'], 'A'),
	q('anquanxingche', SINGLE, 'sudu', '车速越快，驾驶人的视野会怎样变化？', ['越窄', '越宽', '不变', '先宽后窄'], 'A'),
	q('anquanxingche', MULTI, 'lukuang', '驾驶机动车遇到下列哪些天气时应当降低车速？', ['雨天', '雪天', '雾天', '沙尘天气'], 'ABCD'),
	q('anquanxingche', MULTI, 'zhuangzhi', '出车前应当检查下列哪些项目？', ['轮胎气压', '灯光', '制动', '燃油'], 'ABCD'),
	q('anquanxingche', MULTI, 'shijian', '下列哪些做法有助于防止疲劳驾驶？', ['连续驾驶不超过4小时', '停车休息不少于20分钟', '出车前保证充足睡眠', '长时间不间断驾驶'], 'ABC'),
	tf('anquanxingche', 'shijian', '连续驾驶机动车超过4小时，应当停车休息。', True),
	# 常见交通标志、标线和交警手势辨识
] + sign_questions(4, 'biaozhixinhao', 6, 1) + sign_kinds('biaozhixinhao') + [
	# 驾驶职业道德和文明驾驶常识
	q('daodewenming', SINGLE, 'lukuang', '驾驶机动车行经积水路面遇行人时，应当怎样做？', ['减速慢行，避免溅水', '加速通过', '鸣喇叭催促', '正常行驶'], 'A'),
	q('daodewenming', SINGLE, 'dengguang,juli', '夜间在道路上会车时，距对方来车多远改用近光灯？', ['50米以外', '100米以外', '150米以外', '200米以外'], 'C'),
	q('daodewenming', SINGLE, '', '驾驶机动车在居民区附近时，应当怎样使用喇叭？', ['尽量不鸣喇叭', '连续鸣喇叭', '长鸣喇叭示意', '随意鸣喇叭'], 'A'),
	q('daodewenming', MULTI, 'dengguang', '下列哪些是文明驾驶行为？', ['礼让行人', '不随意鸣喇叭', '夜间会车使用近光灯', '向车外抛洒物品'], 'ABC'),
	q('daodewenming', MULTI, '', '遇下列哪些执行紧急任务的车辆时应当让行？', ['消防车', '救护车', '工程救险车', '出租车'], 'ABC'),
	tf('daodewenming', 'dengguang', '夜间行车遇对向车辆使用远光灯时，应当使用远光灯回应。', False),
	# 恶劣气候和复杂道路条件下驾驶常识
	q('fuzadaolu', SINGLE, 'lukuang', '雨天行车，车速越快，轮胎与路面的附着力会怎样？', ['越小', '越大', '不变', '先小后大'], 'A'),
	q('fuzadaolu', SINGLE, 'lukuang,juli', '在冰雪路面上制动时，制动距离与干燥路面相比会怎样？', ['更长', '更短', '一样', '无法判断'], 'A'),
	q('fuzadaolu', SINGLE, 'dengguang', '通过隧道时，应当怎样使用灯光？', ['开启前照灯', '关闭所有灯光', '开启危险报警闪光灯', '使用远光灯'], 'A'),
	q('fuzadaolu', MULTI, 'lukuang,sudu', '在山区道路行驶时，应当注意哪些事项？', ['控制车速', '弯道靠右行驶', '下长坡利用发动机制动', '在弯道处超车'], 'ABC'),
	q('fuzadaolu', MULTI, 'dengguang', '雾天行车应当开启哪些灯光？', ['雾灯', '示廓灯', '近光灯', '远光灯'], 'ABC'),
	tf('fuzadaolu', 'lukuang', '在隧道内可以超车。', False),
	tf('fuzadaolu', 'sudu,lukuang', '高速公路上遇大雾，能见度小于50米时，车速不得超过每小时20公里，并从最近的出口尽快驶离。', True),
	# 紧急情况下避险常识
	q('bixianchagnshi', SINGLE, '', '行车中发动机突然熄火，应当怎样做？', ['开启危险报警闪光灯，靠边停车', '立即在原地停车', '继续滑行', '立即拉紧驻车制动'], 'A'),
	q('bixianchagnshi', SINGLE, '', '车辆后轮发生侧滑时，应当怎样转动转向盘？', ['向侧滑的一侧转动', '向侧滑的反方向转动', '不转动', '来回转动'], 'A'),
	q('bixianchagnshi', SINGLE, '', '行车中前轮爆胎，驾驶人首先应当做什么？', ['双手紧握转向盘控制方向', '紧急制动', '迅速转向', '拉紧驻车制动'], 'A'),
	q('bixianchagnshi', MULTI, '', '行车中轮胎突然爆裂时，正确的做法有哪些？', ['紧握转向盘', '松抬加速踏板', '轻踏制动踏板缓慢减速', '立即紧急制动'], 'ABC'),
	q('bixianchagnshi', MULTI, '', '车辆落水后，下列哪些逃生方法是正确的？', ['解开安全带', '打开车窗或用工具击碎车窗', '深吸一口气后从车窗逃出', '在车内等待，不采取行动'], 'ABC'),
	tf('bixianchagnshi', '', '车辆在道路上发生故障需要停车排除时，应当立即开启危险报警闪光灯。', True),
	# 交通事故救护及常见危化品处置常识
	q('weihuapin', SINGLE, '', '进行心肺复苏时，胸外按压的频率为每分钟多少次？', ['60~80次', '100~120次', '140~160次', '30~40次'], 'B'),
	q('weihuapin', SINGLE, '', '抢救失血伤员时，应当先采取什么措施？', ['止血', '观察', '包扎', '询问'], 'A'),
	q('weihuapin', SINGLE, '', '运载危险化学品的车辆发生泄漏时，首先应当怎样做？', ['远离泄漏区域并报警', '靠近观察', '用手清理泄漏物', '继续驾车通过'], 'A'),
	q('weihuapin', SINGLE, '', '油品着火时，应当使用什么灭火？', ['干粉灭火器', '清水', '湿毛巾', '树枝'], 'A'),
	q('weihuapin', MULTI, '', '对伤员进行急救时，应当注意哪些事项？', ['先救命后治伤', '及时止血', '保持呼吸道畅通', '随意搬动脊柱受伤者'], 'ABC'),
	q('weihuapin', MULTI, '', '下列哪些属于危险化学品？', ['汽油', '液化石油气', '硫酸', '矿泉水'], 'ABC'),
	q('weihuapin', MULTI, '', '发生交通事故后，下列哪些做法是正确的？', ['立即停车', '保护现场', '抢救伤员', '迅速驾车离开'], 'ABC'),
	tf('weihuapin', '', '发生交通事故后，当事人应当保护现场并立即报警。', True),
]


def main():
	if os.path.exists(DB):
		os.remove(DB)
	for sub in ('kemuyi', 'kemusi'):
		shutil.rmtree(os.path.join(PIC, sub), ignore_errors=True)
	db = sqlite3.connect(DB)
	db.executescript('''
create table cc_exam_quction (id integer primary key, no integer, type integer, zhangjie text, zhuanxiang text,
  topic_type integer, option_type integer, name text, answer text, pic_path text, vedio_url text, del_flag integer);
create table cc_exam_quction_option (id integer primary key, quction_id integer, sort text, content text, istrue integer, score real);
create table save_question (save_id integer, save_kemu integer, save_zhangjie text, primary key (save_id) on conflict ignore);
create table wrong_question (wrong_id integer, wrong_kemu integer, wrong_zhangjie text, primary key (wrong_id) on conflict ignore);
create table except_question (except_id integer, except_kemu integer, except_zhangjie text, primary key (except_id) on conflict ignore);
create table score (score_name text, score_kemu integer, score integer, rest_time integer, score_date integer);
''')
	for kemu, rows, first, folder in ((1, KEMU1, 1, 'kemuyi'), (4, KEMU4, 1001, 'kemusi')):
		numbers = {}
		for n, (chapter, kind, zx, name, opts, answer, explain, pic) in enumerate(rows):
			qid = first + n
			no = numbers[chapter] = numbers.get(chapter, 0) + 1
			explain = '答案：%s（%s）。%s' % (answer, '、'.join(opts[LETTERS.index(a)] for a in answer), explain or '')
			pic_path = None
			if pic:
				pic_path = '%s/%d.jpg' % (chapter, no)
				os.makedirs(os.path.join(PIC, folder, chapter), exist_ok=True)
				open(os.path.join(PIC, folder, pic_path), 'wb').write(JPEG)
			db.execute('insert into cc_exam_quction values (?,?,?,?,?,?,?,?,?,?,?,1)',
				(qid, no, kemu, chapter, zx, 2 if pic else 1, kind, name, explain, pic_path, None))
			for i, opt in enumerate(opts):
				db.execute('insert into cc_exam_quction_option (quction_id, sort, content, istrue, score) values (?,?,?,?,0)',
					(qid, LETTERS[i], opt, 1 if LETTERS[i] in answer else 0))
	db.commit()
	for kemu in (1, 4):
		print(kemu, db.execute('select option_type, count(*) from cc_exam_quction where type = ? group by option_type', (kemu,)).fetchall())
	db.execute('vacuum')
	db.close()


main()
