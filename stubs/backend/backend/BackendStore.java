// Stand-in for the app's backend server (the /cc/app/... endpoints), which can't be had: the data
// and the work of each endpoint, all in memory, seeded from stubs/backend-data.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class BackendStore {

	/** A refused request: flag 0 with this message. */
	static class Fail extends RuntimeException {
		Fail(String msg) {
			super(msg);
		}
	}

	/** An answer: flag 1, msg and data. */
	static class Reply {
		final String msg;
		final Object data;

		Reply(String msg, Object data) {
			this.msg = msg;
			this.data = data;
		}
	}

	private static final long HOUR = 3600000L;
	private static final long SMS_TTL = 10 * 60000L;

	private final JSONArray users, cities, districts, garages, coaches, drivings, anjiaServers, cards,
			coupons, appointments, videoTypes, videos, travelCars, adverts, parCards, collections;
	private final JSONArray orders = new JSONArray(), messages = new JSONArray(), feedbacks = new JSONArray(),
			signups = new JSONArray(), travelSignups = new JSONArray();
	private final Map<String, JSONObject> smsCodes = new HashMap<String, JSONObject>();
	private final Map<String, String> tokens = new HashMap<String, String>();
	final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	private final SecureRandom random = new SecureRandom();
	private int nextId = 1000;

	BackendStore(String seedJson) {
		JSONObject seed = JSON.parseObject(seedJson);
		users = arr(seed, "users");
		cities = arr(seed, "cities");
		districts = arr(seed, "districts");
		garages = arr(seed, "garages");
		coaches = arr(seed, "coaches");
		drivings = arr(seed, "drivings");
		anjiaServers = arr(seed, "anjiaServers");
		cards = arr(seed, "memberCards");
		coupons = arr(seed, "coupons");
		appointments = arr(seed, "appointments");
		videoTypes = arr(seed, "videoTypes");
		videos = arr(seed, "videos");
		travelCars = arr(seed, "travelCars");
		adverts = arr(seed, "adverts");
		parCards = arr(seed, "parCards");
		collections = arr(seed, "collections");
	}

	/**
	 * One request. key is "area/action", a the action's '_'-separated segments (a[0] the action),
	 * p the form fields; the uploaded file, if any, is in file.
	 */
	synchronized Reply handle(String key, String[] a, Map<String, String> p, byte[] file, String fileName) {
		switch (key) {
		// user
		case "user/login": return login(p);
		case "user/loginOther": return loginOther(p);
		case "user/logout": return logout(p);
		case "user/sendSms": return sendSms(orBody(a, 1, p, "phone"), orBody(a, 2, p, "type"));
		case "user/register": return register(p);
		case "user/forgetpwd": return forgetPwd(p);
		case "user/updateUser": return updateUser(p);
		case "user/uploadUserImg": return upload(file, fileName);
		case "user/accountDetail": return accountDetail(user(orBody(a, 1, p, "userId")));
		case "user/selectCity": return selectCity(p);
		case "feekback/add": return feedback(p);
		// area
		case "area/splitCity": return new Reply("查询成功", pick(cities, "code", "remarks"));
		case "area/citylist": return new Reply("查询成功", pick(where(districts, "parentId", s(p, "parentId")), "code", "name"));
		// coach, school, garage
		case "coach/coachlist": return coachList(p);
		case "coach/coachDetail": return new Reply("查询成功", must(find(coaches, "userId", seg(a, 1)), "教练不存在"));
		case "driving/drivinglist": return new Reply("查询成功", page(list(drivings), seg(a, 2), seg(a, 3), false));
		case "driving/drivingDetail": return new Reply("查询成功", must(find(drivings, "id", orBody(a, 2, p, "drivingId")), "驾校不存在"));
		case "trainGarage/list": return garageList(seg(a, 2), seg(a, 3), seg(a, 4));
		case "trainGarage/trainGarageAvailDev": return availDev(orBody(a, 1, p, "houseno"), s(p, "useDate"));
		// appointments
		case "appointmeet/ordinaryAppoint":
			if (p.containsKey("housr") || p.containsKey("couse")) {
				return legacyBook(p, "housr", s(p, "houseNo"), null);
			}
			return book(p, false);
		case "appointmeet/ordinaryCoach": return book(p, true);
		case "appointmeet/appointHouse": return legacyBook(p, "hours", s(p, "houseNo"), null);
		case "appointmeet/appointCoach": return legacyBook(p, "hour", "", s(p, "coachId"));
		case "appointmeet/myappointlist": return myAppointList(a, p);
		case "appointmeet/cleanAppoint": return cleanAppoint(p);
		case "appointmeet/evaluate": return appointCoach(p);
		case "appointmeet/evalAppoint": return evalAppoint(p);
		// sign-ups
		case "signUp/signupDriveOrder": return signupDriveOrder(p);
		case "signUp/signupAnjiaServerGenOrder": return anjiaOrder(p);
		case "signUp/signupCoach": return legacySignup(p, "coachId", coaches, "userId", "name", "教练");
		case "signUp/signupDrive": return legacySignup(p, "drivingId", drivings, "id", "drivingName", "驾校");
		// courses
		case "anjiaServer/anjiaList": return anjiaList(seg(a, 1), seg(a, 2), p);
		case "anjiaServer/mycourse": return myCourse(user(s(p, "userId")));
		case "anjiaServer/myAnjiaList": return myAnjiaList(a, p);
		case "anjiaServer/myAnjiaDetail": return myAnjiaDetail(seg(a, 1), seg(a, 2));
		case "anjiaServer/getAnJiaServerCategory": return anjiaCategories(p);
		// member cards
		case "memberCard/cardActivation": return activate(p);
		case "memberCard/memberCardAndAngjialist": return new Reply("查询成功",
				page(cardViews(myCards(user(seg(a, 1)))), seg(a, 2), seg(a, 3), false));
		case "memberCard/memberCardAnjiaDetail": return new Reply("查询成功", cardView(myCard(seg(a, 1), seg(a, 2))));
		case "memberCard/memberCardlist": return new Reply("查询成功",
				page(cardViews(myCards(user(orBody(a, 1, p, "userId")))), seg(a, 2), seg(a, 3), false));
		case "memberCard/memberCardDetail": {
			// the practice-card list (parCardlist) opens its cards' detail here too
			JSONObject pc = find(parCards, "cardNo", orBody(a, 2, p, "cardNo"));
			return new Reply("查询成功", cardView(pc != null ? pc : myCard(orBody(a, 1, p, "userId"), orBody(a, 2, p, "cardNo"))));
		}
		case "memberCard/parCardlist": return new Reply("查询成功", page(list(parCards), seg(a, 1), seg(a, 2), false));
		case "memberCard/myCardNums": return myCardNums(user(orBody(a, 1, p, "userId")));
		// orders
		case "order/myOrderlist": return myOrders(user(orBody(a, 1, p, "userId")), seg(a, 2), seg(a, 3));
		case "order/delOrder": return delOrder(seg(a, 1), seg(a, 2));
		case "order/cancelOrder": return cancelOrder(seg(a, 2), seg(a, 1));
		case "order/payment": return payment(p);
		case "order/buy": return buy(p);
		// videos, adverts, trips
		case "video/videoTypelist": return new Reply("查询成功",
				page(where(videoTypes, "videoType", s(p, "videoType")), seg(a, 1), seg(a, 2), false));
		case "video/videolist": return legacyVideos(a, p);
		case "exam/videolist": return examVideos(seg(a, 1), seg(a, 2));
		case "advert/advertlist": return new Reply("查询成功", where(adverts, "position", seg(a, 1)));
		case "travelCar/getTravelCarList": return new Reply("查询成功", page(list(travelCars), s(p, "pageNo"), s(p, "pageSize"), false));
		case "travelCar/TravelCarSignup": return travelSignup(p);
		// coupons, favourites, messages
		case "coupons/getMyCoupons": return myCoupons(user(seg(a, 1)), seg(a, 2), seg(a, 3));
		case "userCollection/userCollectionVideoList": return collectionList(a, "video");
		case "userCollection/travelCarCollection": return collectionList(a, "travelCar");
		case "messageUser/getMyMessage": return myMessages(p);
		case "messageUser/delMyMessage": return delMessage(seg(a, 1), s(p, "userId"));
		default:
			throw new Fail("接口不存在");
		}
	}

	// ---- user ----

	private Reply login(Map<String, String> p) {
		if (s(p, "phone").length() == 0 || s(p, "pwd").length() == 0) {
			throw new Fail("请输入手机号和密码");
		}
		JSONObject u = find(users, "phone", s(p, "phone"));
		if (u == null) {
			throw new Fail("该手机号尚未注册");
		}
		if (!s(p, "pwd").equals(u.getString("pwd"))) {
			throw new Fail("手机号或密码错误");
		}
		return new Reply("登录成功", userView(u, newToken(u)));
	}

	private Reply loginOther(Map<String, String> p) {
		String openId = s(p, "openID");
		if (openId.length() == 0 || s(p, "accessToken").length() == 0) {
			throw new Fail("第三方登录失败");
		}
		JSONObject u = null;
		for (JSONObject o : list(users)) {
			if (openId.equals(o.getString("openID")) && s(p, "type").equals(o.getString("loginType"))) {
				u = o;
			}
		}
		if (u == null) {
			u = new JSONObject();
			u.put("id", String.valueOf(++nextId));
			u.put("openID", openId);
			u.put("loginType", s(p, "type"));
			u.put("userName", "用户" + nextId);
			users.add(u);
		}
		return new Reply("登录成功", userView(u, newToken(u)));
	}

	private Reply logout(Map<String, String> p) {
		String id = user(s(p, "userId")).getString("id");
		tokens.values().removeAll(Collections.singleton(id));
		return new Reply("退出成功", "");
	}

	private Reply sendSms(String phone, String type) {
		if (!phone.matches("1\\d{10}")) {
			throw new Fail("请输入正确的手机号");
		}
		JSONObject u = find(users, "phone", phone);
		if ("1".equals(type) && u != null) {
			throw new Fail("该手机号已注册");
		}
		if ("3".equals(type) && u == null) {
			throw new Fail("该手机号尚未注册");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		JSONObject c = new JSONObject();
		c.put("code", code);
		c.put("until", now() + SMS_TTL);
		smsCodes.put(phone + "_" + type, c);
		return new Reply("验证码已发送", "");
	}

	/** The code last sent to the phone for the type, as the phone receives it; null if none waits. */
	synchronized String sentCode(String phone, String type) {
		JSONObject c = smsCodes.get(phone + "_" + type);
		return c == null ? null : c.getString("code");
	}

	private void checkCode(String phone, String type, String code) {
		JSONObject c = smsCodes.get(phone + "_" + type);
		if (c == null || c.getLongValue("until") < now() || !c.getString("code").equals(code)) {
			throw new Fail("验证码错误或已过期");
		}
		smsCodes.remove(phone + "_" + type);
	}

	private Reply register(Map<String, String> p) {
		String phone = s(p, "phone");
		if (find(users, "phone", phone) != null) {
			throw new Fail("该手机号已注册");
		}
		if (s(p, "pwd").length() < 6) {
			throw new Fail("密码不能少于6位");
		}
		checkCode(phone, "1", s(p, "randomCode"));
		JSONObject u = new JSONObject();
		u.put("id", String.valueOf(++nextId));
		u.put("phone", phone);
		u.put("pwd", s(p, "pwd"));
		u.put("userName", "学员" + phone.substring(phone.length() - 4));
		u.put("kuseCc", 0);
		users.add(u);
		return new Reply("注册成功", userView(u, newToken(u)));
	}

	private Reply forgetPwd(Map<String, String> p) {
		JSONObject u = find(users, "phone", s(p, "phone"));
		if (u == null) {
			throw new Fail("该手机号尚未注册");
		}
		if (s(p, "newpwd").length() < 6) {
			throw new Fail("密码不能少于6位");
		}
		checkCode(s(p, "phone"), "3", s(p, "vcode"));
		u.put("pwd", s(p, "newpwd"));
		tokens.values().removeAll(Collections.singleton(u.getString("id")));
		return new Reply("密码修改成功，请重新登录", "");
	}

	private Reply updateUser(Map<String, String> p) {
		JSONObject in;
		try {
			in = JSON.parseObject(s(p, "json"));
		} catch (RuntimeException e) {
			in = null;
		}
		if (in == null) {
			throw new Fail("用户信息格式不正确");
		}
		JSONObject u = user(in.getString("id"));
		for (String k : new String[] { "userName", "name", "card", "email", "address", "areaId", "headPic" }) {
			if (in.get(k) != null) {
				u.put(k, in.getString(k));
			}
		}
		return new Reply("修改成功", "");
	}

	private Reply upload(byte[] file, String fileName) {
		if (file == null || file.length == 0) {
			throw new Fail("请选择要上传的图片");
		}
		String ext = fileName != null && fileName.matches(".*\\.(png|jpg|jpeg|gif)") ? fileName.substring(fileName.lastIndexOf('.')) : ".png";
		String name = "head_" + (++nextId) + ext;
		uploads.put(name, file);
		return new Reply("上传成功", name);
	}

	private Reply accountDetail(JSONObject u) {
		JSONObject d = new JSONObject();
		d.put("kuseCc", u.getIntValue("kuseCc"));
		return new Reply("查询成功", d);
	}

	private Reply selectCity(Map<String, String> p) {
		if (find(cities, "code", s(p, "code")) == null) {
			throw new Fail("暂不支持该城市");
		}
		String uid = tokens.get(s(p, "tokenValue").length() > 0 ? s(p, "tokenValue") : s(p, "token"));
		if (uid != null) {
			find(users, "id", uid).put("areaId", s(p, "code"));
		}
		return new Reply("切换城市成功", "");
	}

	private Reply feedback(Map<String, String> p) {
		JSONObject u = user(s(p, "userId"));
		if (s(p, "content").length() == 0) {
			throw new Fail("请输入反馈内容");
		}
		JSONObject f = record(u.getString("id"));
		f.put("content", s(p, "content"));
		feedbacks.add(f);
		return new Reply("提交成功", "");
	}

	// ---- coaches, garages, courses ----

	private Reply coachList(Map<String, String> p) {
		List<JSONObject> l = list(coaches);
		if (s(p, "houseNo").length() > 0) {
			l = where(coaches, "houseNo", s(p, "houseNo"));
		}
		l = inArea(l, s(p, "areaCode"));
		String order = s(p, "orderBy");
		if (order.indexOf(':') > 0) {
			final String field = order.substring(0, order.indexOf(':')).replace("create_date", "createDate");
			final boolean desc = order.endsWith(":desc");
			Collections.sort(l, new Comparator<JSONObject>() {
				public int compare(JSONObject x, JSONObject y) {
					int c = Long.compare(x.getLongValue(field), y.getLongValue(field));
					return desc ? -c : c;
				}
			});
		}
		return new Reply("查询成功", page(l, s(p, "pageNo"), s(p, "pageSize"), false));
	}

	private Reply garageList(String areaCode, String pageNo, String pageSize) {
		return new Reply("查询成功", page(inArea(list(garages), areaCode), pageNo, pageSize, false));
	}

	private Reply availDev(String garageId, String useDate) {
		JSONObject g = must(find(garages, "id", garageId), "练车房不存在");
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (Object hno : g.getJSONArray("devices")) {
			int booked = 0;
			for (JSONObject ap : active()) {
				if (g.getString("houseNo").equals(ap.getString("houseno")) && String.valueOf(hno).equals(ap.getString("devno"))
						&& new SimpleDateFormat("yyyy-MM-dd").format(ap.getLongValue("appointDate")).equals(useDate)) {
					booked += ap.getIntValue("appointHours");
				}
			}
			JSONObject d = new JSONObject();
			d.put("hno", hno);
			d.put("houseNo", g.getString("houseNo"));
			d.put("name", "模拟器" + hno + "号");
			d.put("bookedHours", booked);
			l.add(d);
		}
		return new Reply("查询成功", page(l, "1", "100", false));
	}

	private Reply anjiaList(String pageNo, String pageSize, Map<String, String> p) {
		List<JSONObject> l = s(p, "code").length() > 0 ? where(anjiaServers, "code", s(p, "code")) : list(anjiaServers);
		return new Reply("查询成功", page(l, pageNo, pageSize, false));
	}

	private Reply anjiaCategories(Map<String, String> p) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject c : list(anjiaServers)) {
			if (find(l, "id", c.getString("code")) == null) {
				JSONObject k = new JSONObject();
				k.put("id", c.getString("code"));
				k.put("name", c.getString("typeName"));
				l.add(k);
			}
		}
		return new Reply("查询成功", page(l, s(p, "pageNo"), s(p, "pageSize"), false));
	}

	// ---- member cards ----

	private Reply activate(Map<String, String> p) {
		JSONObject u = user(s(p, "userId"));
		if (s(p, "cardNo").length() == 0 || s(p, "pwd").length() == 0) {
			throw new Fail("请输入卡号和密码");
		}
		JSONObject c = find(cards, "cardNo", s(p, "cardNo"));
		if (c == null || !s(p, "pwd").equals(c.getString("activationPassword"))) {
			throw new Fail("卡号或密码错误");
		}
		if (c.getIntValue("activationStatus") == 1) {
			throw new Fail("该卡已被激活");
		}
		long t = now();
		c.put("userId", u.getIntValue("id"));
		c.put("activationStatus", 1);
		c.put("status", 1);
		c.put("activaTime", t);
		c.put("expiryTime", t + (c.containsKey("validDays") ? c.getLongValue("validDays") : 365) * 24 * HOUR);
		return new Reply("恭喜你卡号激活成功", "");
	}

	private List<JSONObject> myCards(JSONObject u) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject c : where(cards, "userId", u.getString("id"))) {
			if (c.getIntValue("activationStatus") == 1) {
				l.add(c);
			}
		}
		return l;
	}

	private JSONObject myCard(String userId, String cardNo) {
		JSONObject c = find(myCards(user(userId)), "cardNo", cardNo);
		return must(c, "会员卡不存在或未激活");
	}

	private JSONObject cardView(JSONObject c) {
		JSONObject v = c.clone();
		v.remove("activationPassword");
		v.remove("validDays");
		v.put("usetime", String.valueOf(c.getIntValue("totailTime") - c.getIntValue("kuseTime")));
		return v;
	}

	private List<JSONObject> cardViews(List<JSONObject> l) {
		List<JSONObject> v = new ArrayList<JSONObject>();
		for (JSONObject c : l) {
			v.add(cardView(c));
		}
		return v;
	}

	private Reply myCardNums(JSONObject u) {
		JSONObject n = new JSONObject();
		n.put("memberCardcount", myCards(u).size());
		JSONArray l = new JSONArray();
		l.add(n);
		return new Reply("查询成功", l);
	}

	private Reply myCourse(JSONObject u) {
		JSONArray l = new JSONArray();
		for (JSONObject c : myCards(u)) {
			JSONObject m = new JSONObject();
			m.put("cardNo", c.getString("cardNo"));
			JSONArray children = new JSONArray();
			children.addAll(c.getJSONArray("moniCarList"));
			children.addAll(c.getJSONArray("realCarList"));
			m.put("memberAnjiaServerChildList", children);
			l.add(m);
		}
		return new Reply("查询成功", l);
	}

	// ---- appointments ----

	private List<JSONObject> active() {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject ap : list(appointments)) {
			int st = ap.getIntValue("status");
			if (st == 1 || st == 3) {
				l.add(ap);
			}
		}
		return l;
	}

	private long parseStart(String startDate) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		f.setLenient(false);
		try {
			return f.parse(startDate).getTime();
		} catch (ParseException e) {
			throw new Fail("预约时间不正确");
		}
	}

	private int hours(String h) {
		try {
			int n = (int) Double.parseDouble(h);
			if (n >= 1) {
				return n;
			}
		} catch (NumberFormatException e) {
			// falls through
		}
		throw new Fail("请选择练车时长");
	}

	/** Refuses a time that overlaps an active appointment with the same value of key. */
	private void checkClash(String key, String value, String key2, String value2, long start, int hours, String msg) {
		for (JSONObject ap : active()) {
			long s2 = ap.getLongValue("appointDate");
			if (value.equals(ap.getString(key)) && (key2 == null || value2.equals(ap.getString(key2)))
					&& start < s2 + ap.getIntValue("appointHours") * HOUR && s2 < start + hours * HOUR) {
				throw new Fail(msg);
			}
		}
	}

	/** The current booking: a simulator (ordinaryAppoint) or a real car (ordinaryCoach). */
	private Reply book(Map<String, String> p, boolean real) {
		JSONObject u = user(s(p, "userId"));
		JSONObject card = find(cards, "cardNo", s(p, "cardNo"));
		if (card == null) {
			throw new Fail("请选择会员卡");
		}
		if (card.getIntValue("activationStatus") != 1 || !u.getString("id").equals(card.getString("userId"))) {
			throw new Fail("该会员卡未激活或不属于您");
		}
		if (card.getLongValue("expiryTime") < now()) {
			throw new Fail("会员卡已过期");
		}
		JSONObject course = find(list(card.getJSONArray(real ? "realCarList" : "moniCarList")), "id", s(p, "myAnjiaChildId"));
		if (course == null) {
			throw new Fail("请选择该会员卡的" + (real ? "实车" : "模拟") + "课程");
		}
		JSONObject garage = must(find(garages, "houseNo", s(p, "houseNo")), "请选择练车房");
		long start = parseStart(s(p, "startDate"));
		int h = hours(s(p, "hours"));
		if (h > course.getIntValue("hours")) {
			throw new Fail("剩余课时不足，该课程还剩" + course.getIntValue("hours") + "课时");
		}
		JSONObject coach = null;
		if (s(p, "coachId").length() > 0) {
			coach = must(find(coaches, "userId", s(p, "coachId")), "教练不存在");
			checkClash("coachId", coach.getString("userId"), null, null, start, h, "该教练在此时段已有预约");
		}
		String address = garage.getString("address");
		int devno = 0;
		if (real) {
			address = s(p, "address");
			if (address.length() == 0) {
				throw new Fail("请填写上车地点");
			}
		} else {
			devno = (int) num(s(p, "hno"), 1);
			checkClash("houseno", garage.getString("houseNo"), "devno", String.valueOf(devno), start, h, "该模拟器在此时段已被预约");
		}
		JSONObject ap = record(u.getString("id"));
		ap.put("userId", u.getIntValue("id"));
		ap.put("cardNo", card.getString("cardNo"));
		ap.put("status", 1);
		ap.put("appointType", real ? 2 : 1);
		ap.put("appointMethod", real ? (int) num(s(p, "appointType"), 1) : 1);
		ap.put("projectId", course.getIntValue("id"));
		ap.put("projectName", course.getString("name"));
		ap.put("projectReamrk", (real ? "实车训练 " : "模拟训练 ") + h + "小时");
		ap.put("appointAddress", address);
		ap.put("appointDate", start);
		ap.put("appointHours", h);
		ap.put("houseno", garage.getString("houseNo"));
		ap.put("housename", garage.getString("title"));
		if (devno > 0) {
			ap.put("devno", devno);
		}
		if (coach != null) {
			ap.put("coachId", coach.getIntValue("userId"));
			ap.put("coachNm", coach.getString("name"));
		}
		appointments.add(ap);
		course.put("hours", course.getIntValue("hours") - h);
		card.put("kuseTime", card.getIntValue("kuseTime") - h);
		message(u.getString("id"), 1, "预约成功", "您已预约" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(start) + "的"
				+ course.getString("name") + "，共" + h + "小时");
		return new Reply("预约成功", ap);
	}

	/** The old screens' bookings: hours come off the user's first card that still has enough. */
	private Reply legacyBook(Map<String, String> p, String hoursKey, String houseNo, String coachId) {
		JSONObject u = user(s(p, "userId"));
		long start = parseStart(s(p, "startDate"));
		int h = hours(s(p, hoursKey));
		JSONObject card = null;
		for (JSONObject c : myCards(u)) {
			if (card == null && c.getIntValue("kuseTime") >= h && c.getLongValue("expiryTime") >= now()) {
				card = c;
			}
		}
		if (card == null) {
			throw new Fail("会员卡剩余课时不足");
		}
		JSONObject coach = null;
		if (coachId != null) {
			coach = must(find(coaches, "userId", coachId), "教练不存在");
			checkClash("coachId", coachId, null, null, start, h, "该教练在此时段已有预约");
		}
		JSONObject ap = record(u.getString("id"));
		ap.put("userId", u.getIntValue("id"));
		ap.put("cardNo", card.getString("cardNo"));
		ap.put("status", 1);
		ap.put("appointType", coach != null ? 2 : 1);
		ap.put("appointMethod", 1);
		ap.put("projectName", "课程" + s(p, "couse"));
		ap.put("projectReamrk", (coach != null ? "实车训练 " : "模拟训练 ") + h + "小时");
		ap.put("appointDate", start);
		ap.put("appointHours", h);
		ap.put("houseno", houseNo);
		if (coach != null) {
			ap.put("coachId", coach.getIntValue("userId"));
			ap.put("coachNm", coach.getString("name"));
			ap.put("appointAddress", coach.getString("addr"));
		}
		appointments.add(ap);
		card.put("kuseTime", card.getIntValue("kuseTime") - h);
		message(u.getString("id"), 1, "预约成功", "您已预约" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(start) + "的练车，共" + h + "小时");
		return new Reply("预约成功", "");
	}

	private Reply myAppointList(String[] a, Map<String, String> p) {
		JSONObject u = user(seg(a, 1));
		List<JSONObject> l = where(appointments, "userId", u.getString("id"));
		if (a.length >= 5) {
			l = where(l, "status", seg(a, 2));
		} else {
			l = filterOut(l, "status", "5");
		}
		Collections.reverse(l);
		return new Reply("查询成功", a.length >= 5 ? page(l, seg(a, 3), seg(a, 4), false) : page(l, seg(a, 2), seg(a, 3), false));
	}

	private JSONObject myAppoint(String userId, String appointId) {
		JSONObject ap = find(appointments, "id", appointId);
		if (ap == null || (userId != null && !ap.getString("userId").equals(user(userId).getString("id")))) {
			throw new Fail("预约不存在");
		}
		return ap;
	}

	private Reply cleanAppoint(Map<String, String> p) {
		JSONObject ap = myAppoint(s(p, "userId"), s(p, "appointId"));
		if (ap.getIntValue("status") != 1) {
			throw new Fail("只能取消待练车的预约");
		}
		ap.put("status", 5);
		ap.put("failReson", "用户取消");
		int h = ap.getIntValue("appointHours");
		JSONObject card = find(cards, "cardNo", ap.getString("cardNo"));
		if (card != null) {
			card.put("kuseTime", card.getIntValue("kuseTime") + h);
			JSONArray all = new JSONArray();
			all.addAll(card.getJSONArray("moniCarList"));
			all.addAll(card.getJSONArray("realCarList"));
			JSONObject course = find(list(all), "id", ap.getString("projectId"));
			if (course != null) {
				course.put("hours", course.getIntValue("hours") + h);
			}
		}
		message(ap.getString("userId"), 1, "预约已取消", "您已取消" + ap.getString("projectName") + "的预约，" + h + "小时已退回会员卡");
		return new Reply("取消预约成功", "");
	}

	private Reply appointCoach(Map<String, String> p) {
		JSONObject ap = myAppoint(s(p, "userId"), s(p, "appointId"));
		JSONObject coach = find(coaches, "userId", ap.getString("coachId"));
		JSONObject u = new JSONObject();
		if (coach != null) {
			u.put("id", coach.getString("userId"));
			u.put("userName", coach.getString("name"));
			u.put("name", coach.getString("name"));
			u.put("phone", coach.getString("phone"));
			u.put("headPic", coach.getString("headerPicapp"));
		}
		return new Reply("查询成功", u);
	}

	private Reply evalAppoint(Map<String, String> p) {
		JSONObject ap = myAppoint(null, s(p, "appointId"));
		if (ap.getIntValue("status") != 4) {
			throw new Fail("练车完成后才能评价");
		}
		if (ap.getIntValue("evalLevel") > 0) {
			throw new Fail("该预约已评价");
		}
		int level;
		try {
			level = Integer.parseInt(s(p, "evallevel"));
		} catch (NumberFormatException e) {
			level = 0;
		}
		if (level < 1 || level > 5) {
			throw new Fail("请选择评价星级");
		}
		ap.put("evalLevel", level);
		ap.put("evalContent", s(p, "content"));
		return new Reply("评价成功", "");
	}

	// ---- sign-ups and orders ----

	private JSONObject coupon(JSONObject u, String id) {
		if (id.length() == 0 || "-1".equals(id) || "0".equals(id)) {
			return null;
		}
		JSONObject c = find(coupons, "id", id);
		if (c == null || !u.getString("id").equals(c.getString("userId")) || c.getIntValue("status") != 0
				|| c.getLongValue("endDate") < now()) {
			throw new Fail("优惠券不可用");
		}
		return c;
	}

	private JSONObject order(JSONObject u, String name, double price, JSONObject coupon, String kind, Object refId) {
		JSONObject o = record(u.getString("id"));
		o.put("orderNo", "CC" + new SimpleDateFormat("yyyyMMddHHmmss").format(now()) + o.getIntValue("id"));
		o.put("name", name);
		o.put("content", name);
		double money = Math.max(0, price - (coupon != null ? coupon.getDoubleValue("money") : 0));
		o.put("money", money == Math.rint(money) ? (Object) (long) money : (Object) money);
		o.put("num", 1);
		o.put("kind", kind);
		o.put("refId", refId);
		status(o, 1);
		if (coupon != null) {
			coupon.put("status", 1);
			o.put("couponId", coupon.getIntValue("id"));
		}
		orders.add(o);
		return o;
	}

	private void status(JSONObject o, int st) {
		o.put("status", st);
		o.put("statusName", st == 1 ? "待支付" : st == 2 ? "已支付" : "已取消");
		o.put("updateDate", now());
	}

	private Reply signupDriveOrder(Map<String, String> p) {
		JSONObject u = user(s(p, "userId"));
		if (s(p, "name").length() == 0 || s(p, "phone").length() == 0) {
			throw new Fail("请填写姓名和电话");
		}
		JSONObject school = null, clas = null;
		for (JSONObject d : list(drivings)) {
			JSONObject c = find(list(d.getJSONArray("drivingClasList")), "id", s(p, "classID"));
			if (c != null) {
				school = d;
				clas = c;
			}
		}
		if (clas == null) {
			throw new Fail("班型不存在");
		}
		JSONObject o = order(u, school.getString("drivingName") + " " + clas.getString("name"), clas.getDoubleValue("price"),
				coupon(u, s(p, "yhmongryId")), "drive", clas.get("id"));
		JSONObject su = record(u.getString("id"));
		for (String k : new String[] { "sex", "isLocal", "phone", "name", "address", "remarks" }) {
			su.put(k, s(p, k));
		}
		su.put("classID", clas.get("id"));
		su.put("orderNo", o.getString("orderNo"));
		signups.add(su);
		message(u.getString("id"), 3, "报名成功", "您已报名" + o.getString("name") + "，请尽快完成支付");
		return new Reply("提交订单成功", o);
	}

	private Reply anjiaOrder(Map<String, String> p) {
		JSONObject u = user(s(p, "userId"));
		JSONObject c = must(find(anjiaServers, "id", s(p, "anjiaServerId")), "课程不存在");
		JSONObject o = order(u, c.getString("name"), c.getDoubleValue("meny"), coupon(u, s(p, "yhmongryId")), "anjia", c.get("id"));
		message(u.getString("id"), 2, "订单提交成功", "您的订单" + o.getString("orderNo") + "（" + o.getString("name") + "）已提交，请尽快支付");
		return new Reply("提交订单成功", o);
	}

	private Reply buy(Map<String, String> p) {
		JSONObject u = user(s(p, "userId"));
		double money;
		try {
			money = Double.parseDouble(s(p, "money"));
		} catch (NumberFormatException e) {
			money = 0;
		}
		if (money <= 0) {
			throw new Fail("金额不正确");
		}
		String name = s(p, "name").length() > 0 ? s(p, "content") + " " + s(p, "name") : s(p, "content");
		JSONObject o = order(u, name.trim().length() > 0 ? name.trim() : "购卡", money, null, "buy" + s(p, "type"), null);
		o.put("content", s(p, "content"));
		o.put("address", s(p, "address"));
		message(u.getString("id"), 2, "订单提交成功", "您的订单" + o.getString("orderNo") + "已提交，请尽快支付");
		return new Reply("提交订单成功", o);
	}

	private Reply legacySignup(Map<String, String> p, String idKey, JSONArray from, String fromKey, String nameKey, String what) {
		JSONObject u = user(s(p, "userId"));
		JSONObject target = must(find(from, fromKey, s(p, idKey)), what + "不存在");
		if (s(p, "name").length() == 0 || s(p, "phone").length() == 0) {
			throw new Fail("请填写姓名和电话");
		}
		for (JSONObject su : where(signups, "userId", u.getString("id"))) {
			if (s(p, idKey).equals(su.getString(idKey))) {
				throw new Fail("您已报名该" + what);
			}
		}
		JSONObject su = record(u.getString("id"));
		for (String k : new String[] { idKey, "type", "name", "phone", "cardNo", "sex", "carType", "provinceId", "cityId", "email" }) {
			su.put(k, s(p, k));
		}
		signups.add(su);
		message(u.getString("id"), 3, "报名成功", "您已报名" + target.getString(nameKey) + "，工作人员将尽快与您联系");
		return new Reply("报名成功", "");
	}

	private Reply myAnjiaList(String[] a, Map<String, String> p) {
		JSONObject u = user(orBody(a, 1, p, "userId"));
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject o : where(orders, "userId", u.getString("id"))) {
			JSONObject c = "anjia".equals(o.getString("kind")) ? find(anjiaServers, "id", o.getString("refId")) : null;
			if (c != null) {
				JSONObject m = new JSONObject();
				m.put("id", o.getIntValue("id"));
				m.put("name", c.getString("name"));
				m.put("remarks", c.getString("remarks"));
				m.put("updateDate", o.getLongValue("updateDate"));
				m.put("status", o.getIntValue("status") - 1);
				l.add(m);
			}
		}
		Collections.reverse(l);
		return new Reply("查询成功", page(l, seg(a, 2), seg(a, 3), false));
	}

	private Reply myAnjiaDetail(String userId, String id) {
		JSONObject o = find(where(orders, "userId", user(userId).getString("id")), "id", id);
		JSONObject c = o != null && "anjia".equals(o.getString("kind")) ? find(anjiaServers, "id", o.getString("refId")) : null;
		if (c == null) {
			throw new Fail("报名记录不存在");
		}
		JSONObject d = new JSONObject();
		d.put("name", c.getString("name"));
		d.put("status", o.getIntValue("status") - 1);
		d.put("createDate", o.getLongValue("createDate"));
		d.put("updateDate", o.getLongValue("updateDate"));
		d.put("hours", c.getIntValue("hours"));
		d.put("memberAnjiaServerChildList", c.getJSONArray("anjiaServerChildList"));
		d.put("memberLianjuRecordList", new JSONArray());
		return new Reply("查询成功", d);
	}

	private Reply myOrders(JSONObject u, String pageNo, String pageSize) {
		List<JSONObject> l = where(orders, "userId", u.getString("id"));
		Collections.reverse(l);
		return new Reply("查询成功", page(l, pageNo, pageSize, false));
	}

	private JSONObject myOrder(String userId, String orderId) {
		JSONObject o = find(orders, "id", orderId);
		if (o == null || !o.getString("userId").equals(user(userId).getString("id"))) {
			throw new Fail("订单不存在");
		}
		return o;
	}

	private Reply delOrder(String orderId, String userId) {
		orders.remove(myOrder(userId, orderId));
		return new Reply("删除成功", "");
	}

	private Reply cancelOrder(String orderId, String userId) {
		JSONObject o = myOrder(userId, orderId);
		if (o.getIntValue("status") != 1) {
			throw new Fail("只能取消待支付的订单");
		}
		status(o, 0);
		JSONObject c = find(coupons, "id", o.getString("couponId"));
		if (c != null) {
			c.put("status", 0);
		}
		message(o.getString("userId"), 2, "订单已取消", "您的订单" + o.getString("orderNo") + "已取消");
		return new Reply("取消成功", "");
	}

	private Reply payment(Map<String, String> p) {
		JSONObject o = must(find(orders, "orderNo", s(p, "orderNo")), "订单不存在");
		if (s(p, "userId").length() > 0 && !s(p, "userId").equals(o.getString("userId"))) {
			throw new Fail("订单不存在");
		}
		if (o.getIntValue("status") != 1) {
			throw new Fail("该订单不能支付");
		}
		String channel = s(p, "channel");
		if (!channel.matches("alipay|wx|upacp")) {
			throw new Fail("请选择支付方式");
		}
		JSONObject ch = new JSONObject(true);
		ch.put("id", "ch_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24));
		ch.put("object", "charge");
		ch.put("created", now() / 1000);
		ch.put("livemode", false);
		ch.put("paid", false);
		ch.put("channel", channel);
		ch.put("order_no", o.getString("orderNo"));
		ch.put("amount", Math.round(o.getDoubleValue("money") * 100));
		ch.put("currency", "cny");
		ch.put("subject", s(p, "subject").length() > 0 ? s(p, "subject") : o.getString("name"));
		ch.put("body", s(p, "body").length() > 0 ? s(p, "body") : o.getString("name"));
		o.put("chargeId", ch.getString("id"));
		return new Reply("获取支付凭证成功", ch.toJSONString());
	}

	// ---- videos, trips, coupons, favourites, messages ----

	private Reply legacyVideos(String[] a, Map<String, String> p) {
		List<JSONObject> l = where(videos, "videoType", s(p, "videoType"));
		l = where(l, "belongType", s(p, "belongType"));
		return new Reply("查询成功", page(l, seg(a, 2), seg(a, 3), false));
	}

	private Reply examVideos(String start, String pageSize) {
		long from = num(start, 0), size = num(pageSize, 10);
		List<JSONObject> l = list(videos);
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (long i = Math.max(0, from); i < l.size() && i < from + size; i++) {
			out.add(l.get((int) i));
		}
		return new Reply("查询成功", JSON.toJSONString(out));
	}

	private Reply travelSignup(Map<String, String> p) {
		if (s(p, "name").length() == 0 || !s(p, "phone").matches("1\\d{10}")) {
			throw new Fail("请填写姓名和正确的手机号");
		}
		JSONObject t = must(find(travelCars, "id", s(p, "travelCarId")), "活动不存在");
		if (t.getIntValue("status") == 3) {
			throw new Fail("该活动已结束");
		}
		for (JSONObject su : where(travelSignups, "travelCarId", t.getString("id"))) {
			if (s(p, "phone").equals(su.getString("phone"))
					|| (s(p, "userId").length() > 0 && s(p, "userId").equals(su.getString("userId")))) {
				throw new Fail("您已报名该活动");
			}
		}
		JSONObject su = record(s(p, "userId"));
		su.put("travelCarId", t.getString("id"));
		su.put("name", s(p, "name"));
		su.put("phone", s(p, "phone"));
		travelSignups.add(su);
		if (find(users, "id", s(p, "userId")) != null) {
			message(s(p, "userId"), 3, "途游报名成功", "您已报名" + t.getString("title"));
		}
		return new Reply("报名成功", "");
	}

	private Reply myCoupons(JSONObject u, String pageNo, String pageSize) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject c : where(coupons, "userId", u.getString("id"))) {
			if (c.getIntValue("status") == 0 && c.getLongValue("endDate") >= now()) {
				l.add(c);
			}
		}
		return new Reply("查询成功", page(l, pageNo, pageSize, true));
	}

	private Reply collectionList(String[] a, String kind) {
		List<JSONObject> l = where(where(collections, "userId", user(seg(a, 1)).getString("id")), "kind", kind);
		return new Reply("查询成功", page(l, seg(a, 2), seg(a, 3), true));
	}

	private void message(String userId, int type, String title, String text) {
		JSONObject m = record(userId);
		m.put("type", type);
		m.put("title", title);
		m.put("message", text);
		m.put("senderImage", "logo.png");
		messages.add(m);
	}

	private Reply myMessages(Map<String, String> p) {
		List<JSONObject> l = where(messages, "userId", user(s(p, "userId")).getString("id"));
		Collections.reverse(l);
		return new Reply("查询成功", page(l, s(p, "pageNo"), s(p, "pageSize"), false));
	}

	private Reply delMessage(String msgId, String userId) {
		JSONObject m = find(messages, "id", msgId);
		if (m == null || !m.getString("userId").equals(user(userId).getString("id"))) {
			throw new Fail("消息不存在");
		}
		messages.remove(m);
		return new Reply("删除成功", "");
	}

	// ---- helpers ----

	private static long now() {
		// Instant, not System.currentTimeMillis(), which Robolectric replaces with its own clock.
		return Instant.now().toEpochMilli();
	}

	private static JSONArray arr(JSONObject o, String k) {
		JSONArray a = o.getJSONArray(k);
		return a != null ? a : new JSONArray();
	}

	private static String s(Map<String, String> p, String k) {
		String v = p.get(k);
		return v == null ? "" : v.trim();
	}

	private static String seg(String[] a, int i) {
		return i < a.length ? a[i] : "";
	}

	private static String orBody(String[] a, int i, Map<String, String> p, String k) {
		return seg(a, i).length() > 0 && !"null".equals(seg(a, i)) ? seg(a, i) : s(p, k);
	}

	private static long num(String v, long def) {
		try {
			return Long.parseLong(v.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	private JSONObject user(String id) {
		return must(find(users, "id", id == null ? "" : id.trim()), "用户不存在，请重新登录");
	}

	private String newToken(JSONObject u) {
		String t = UUID.randomUUID().toString().replace("-", "");
		tokens.put(t, u.getString("id"));
		return t;
	}

	private static JSONObject userView(JSONObject u, String token) {
		JSONObject v = u.clone();
		v.remove("pwd");
		v.remove("openID");
		v.put("tokenValue", token);
		return v;
	}

	/** A new record with an id, the owner's userId and createDate. */
	private JSONObject record(String userId) {
		JSONObject r = new JSONObject();
		r.put("id", ++nextId);
		r.put("userId", userId);
		r.put("createDate", now());
		return r;
	}

	private static <T> T must(T o, String msg) {
		if (o == null) {
			throw new Fail(msg);
		}
		return o;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static List<JSONObject> list(List l) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		if (l != null) {
			for (Object o : l) {
				out.add((JSONObject) o);
			}
		}
		return out;
	}

	@SuppressWarnings("rawtypes")
	private static JSONObject find(List l, String k, String v) {
		for (JSONObject o : list(l)) {
			if (o.get(k) != null && String.valueOf(o.get(k)).equals(v)) {
				return o;
			}
		}
		return null;
	}

	/** The items whose k equals v; all of them when v is empty. */
	@SuppressWarnings("rawtypes")
	private static List<JSONObject> where(List l, String k, String v) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject o : list(l)) {
			if (v == null || v.length() == 0 || v.equals(String.valueOf(o.get(k)))) {
				out.add(o);
			}
		}
		return out;
	}

	private static List<JSONObject> filterOut(List<JSONObject> l, String k, String v) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject o : l) {
			if (!v.equals(String.valueOf(o.get(k)))) {
				out.add(o);
			}
		}
		return out;
	}

	/** Items whose areaCode lies in the region code (110000 takes in 110105); all when code is empty. */
	private static List<JSONObject> inArea(List<JSONObject> l, String code) {
		String prefix = code.trim();
		while (prefix.endsWith("00")) {
			prefix = prefix.substring(0, prefix.length() - 2);
		}
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject o : l) {
			if (prefix.length() == 0 || "null".equals(prefix) || String.valueOf(o.get("areaCode")).startsWith(prefix)) {
				out.add(o);
			}
		}
		return out;
	}

	private static JSONArray pick(List<?> l, String... keys) {
		JSONArray out = new JSONArray();
		for (Object o : l) {
			JSONObject v = new JSONObject();
			for (String k : keys) {
				v.put(k, ((JSONObject) o).get(k));
			}
			out.add(v);
		}
		return out;
	}

	/** data of a paged answer: {"list":[…]}; past the end the list is empty. */
	private static JSONObject page(List<JSONObject> all, String pageNo, String pageSize, boolean zeroBased) {
		long no = num(pageNo, zeroBased ? 0 : 1);
		long size = num(pageSize, 10);
		if (size <= 0) {
			size = 10;
		}
		long from = (zeroBased ? no : no - 1) * size;
		JSONArray l = new JSONArray();
		for (long i = Math.max(0, from); i < all.size() && i < from + size; i++) {
			l.add(all.get((int) i));
		}
		JSONObject d = new JSONObject();
		d.put("list", l);
		d.put("pageNo", no);
		d.put("pageSize", size);
		d.put("total", all.size());
		return d;
	}
}
