/*
 * Opens a prebuilt SQLite question bank and reads and writes it with raw SQL; on first use the
 * file is copied from the app assets into a directory under the data directory. The constructor
 * opens the file once into db, which every query and save method uses until release closes it.
 * Question queries left-join cc_exam_quction with cc_exam_quction_option, giving one row per
 * option, ordered by question id and then option sort. getQustions folds those rows into Question
 * objects. The save methods append progress, uncertain, wrong-answer and score rows, and the count
 * methods and getScore read them back.
 */
package com.cc.lcfxy.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.cc.lcfxy.app.app.CCApplication;
import com.cc.lcfxy.app.entity.MyScore;
import com.cc.lcfxy.app.entity.Option;
import com.cc.lcfxy.app.entity.Question;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Each instance holds its own connection, opened in the constructor, so release must be the last
 * call made on an instance.
 */
public class QuestionDBOpenHlper {
	/**
	 * 数据库文件名
	 */
	private static final String DATABASE_FILENAME = "questions.db";
	/**
	 * 应用包名
	 */
	private static final String PACKAGE_NAME = "com.cc.lcfxy.app";

	/**
	 * 数据库存放路径
	 */
	private static final String DATABASE_PATH = new StringBuffer().append("/data")
			.append(Environment.getDataDirectory().getAbsolutePath())
			.append("/").append(PACKAGE_NAME).toString();
	/**
	 * Holds the handle from the most recent successful open, shared by all instances and replaced
	 * each time another instance is constructed.
	 */
	private static SQLiteDatabase database;

	/**
	 * Connection used by every query and save method; it stays null if opening failed, and every
	 * later call then fails on it.
	 */
	private SQLiteDatabase db = null;

	public QuestionDBOpenHlper() {
		// Opening happens here, so building an instance may copy the whole asset file on first
		// run.
		db = this.openQuestionDatabase();
	}

	/**
	 * The target path is "/data", then the platform data directory path, then "/" and the package
	 * name, with the file name appended.
	 */
	private SQLiteDatabase openQuestionDatabase() {
		SQLiteDatabase database = null;
		try {
			// 数据库路径及文件名
			String databaseFilename = DATABASE_PATH + "/" + DATABASE_FILENAME;
			// 判断数据库文件路径是否存在，不存在则创建
			File dir = new File(DATABASE_PATH);

			// mkdir creates only the last path element, and its result is ignored; a failure shows
			// up later when the file cannot be written.
			if (!dir.exists()) {
				dir.mkdir();
			}

			// 判断数据库文件是否存在，不在则从assets复制
			if (!(new File(databaseFilename)).exists()) {
				// 获得assets目录下的数据库文件
				InputStream is = CCApplication.getAppContext()
						.getResources().getAssets()
						.open(DATABASE_FILENAME);
				// 缓冲区设置
				int bufferSize = 8192;
				// The copy runs only when the file is absent, so an existing file is never
				// replaced by the asset, even if the asset changes.
				byte[] buffer = new byte[bufferSize];
				int count = 0;

				// 输出流并建立数据库
				FileOutputStream fos = new FileOutputStream(databaseFilename);

				// read returns -1 at end of stream, which ends the loop, and only count bytes are
				// written, so the last short chunk is not padded with stale buffer data.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}

				// 关闭流资源
				fos.close();
				// The output stream is closed before the database is opened, so all copied bytes
				// are flushed to disk first.
				is.close();
			}

			// With a null cursor factory this opens the file read-write, and creates an empty
			// database if the file is still missing.
			database = SQLiteDatabase.openOrCreateDatabase(databaseFilename,
					null);
			QuestionDBOpenHlper.database = database;
		} catch (Exception e) {
			// Any failure in the directory, copy or open step is printed and null is returned,
			// leaving db null.
			e.printStackTrace();
		}

		// 返回数据库对象以供使用
		return database;
	}
	/**
	 * 保存当前答到的题目id
	 *
	 * @param id
	 *            试题id
	 * @param kemu
	 *            科目
	 * @param zhangjie
	 *            章节
	 */
	public void save(int id, int kemu, String zhangjie) {
		// Values are positional (id, subject, chapter); the integers are spliced into the text
		// while the chapter is bound, and String.valueOf turns a null chapter into the text "null"
		// rather than SQL NULL.
		String sql = "insert into save_question values (" + id + "," + kemu + ",?);";
		try {
			// A failed insert is printed and swallowed, so the caller cannot tell whether the row
			// was stored.
			db.execSQL(sql, new Object[]{String.valueOf(zhangjie)});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 保存答题结果
	 */
	public void saveScore(MyScore score) {
		// Column order is name, subject, score, rest time, date; only the name is bound, and the
		// date is written as a number, which getScore reads back with getLong.
		String sql = "insert into score values (?," + score.getKemu() + "," + score.getScroe()+ "," + score.getRestTime() + "," + score.getDate() + ");";
		try {
			db.execSQL(sql, new Object[]{String.valueOf(score.getName())});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 保存不确定的题
	 */
	public void saveExcept(int id, int kemu, String zhangjie) {
		// Same shape as save but into except_question; failures are printed and ignored.
		String sql = "insert into except_question values (" + id + "," + kemu + ",?);";
		try {
			db.execSQL(sql, new Object[]{String.valueOf(zhangjie)});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 保存错题
	 */
	public void saveWrongQuestion(int id, int kemu, String zhangjie) {
		// Same shape as save but into wrong_question; the rows written here are what
		// getWrongQuestion and getErrorCount read.
		String sql = "insert into wrong_question values (" + id + "," + kemu + ",?);";
		try {
			db.execSQL(sql, new Object[]{String.valueOf(zhangjie)});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获得当前答到的题目
	 */
	public ArrayList<Question> getSaveQuestion(int kemu, String zhangjie) {
		// Stays null when the query throws, so callers get null on failure but an empty list when
		// nothing matches.
		ArrayList<Question> list = null;
		String sql = "select save_question.save_id,save_question.save_kemu,"
				+ "cc_exam_quction.id,cc_exam_quction.vedio_url,cc_exam_quction.no," + "cc_exam_quction.topic_type,cc_exam_quction.option_type,"
				+ "cc_exam_quction.answer,cc_exam_quction.type," + "cc_exam_quction.name,cc_exam_quction.pic_path,cc_exam_quction.zhangjie,"
				+ "cc_exam_quction_option.content,cc_exam_quction_option.istrue,"
				+ "cc_exam_quction_option.score,cc_exam_quction_option.sort " + "from save_question "
				+ "left join cc_exam_quction " + "on cc_exam_quction.id = save_question.save_id "
				+ " left join cc_exam_quction_option "
				+ "on cc_exam_quction.id = cc_exam_quction_option.quction_id " + "where save_question.save_kemu = "
				+ kemu + " and save_question.save_zhangjie = ?"
				+ " order by cc_exam_quction.id,cc_exam_quction_option.sort";

		try {
			// The chapter is bound as a parameter, and a null chapter matches only rows saved as
			// the text "null".
			Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(zhangjie)});
			list = getQustions(cursor);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}
	/**
	 * 获得错题
	 */
	public ArrayList<Question> getWrongQuestion(int kemu, String zhangjie) {
		// Same join and result handling as getSaveQuestion, driven by wrong_question instead; it
		// returns null on failure.
		ArrayList<Question> list = null;
		String sql = "select wrong_question.wrong_id,wrong_question.wrong_kemu,wrong_question.wrong_zhangjie,"
				+ "cc_exam_quction.id,cc_exam_quction.vedio_url,cc_exam_quction.no," + "cc_exam_quction.topic_type,cc_exam_quction.option_type,"
				+ "cc_exam_quction.answer,cc_exam_quction.type," + "cc_exam_quction.name,cc_exam_quction.pic_path,cc_exam_quction.zhangjie,"
				+ "cc_exam_quction_option.content,cc_exam_quction_option.istrue,"
				+ "cc_exam_quction_option.score,cc_exam_quction_option.sort " + "from wrong_question "
				+ "left join cc_exam_quction " + "on cc_exam_quction.id = wrong_question.wrong_id "
				+ " left join cc_exam_quction_option "
				+ "on cc_exam_quction.id = cc_exam_quction_option.quction_id " + "where wrong_question.wrong_kemu = "
				+ kemu + " and wrong_question.wrong_zhangjie = ?"
				+ " order by cc_exam_quction.id,cc_exam_quction_option.sort";

		try {
			Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(zhangjie)});
			list = getQustions(cursor);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}
	/**
	 * 获得不确定的题
	 */
	public ArrayList<Question> getExceptQuestion(int kemu, String zhangjie) {
		// Same join and result handling as getSaveQuestion, driven by except_question; the select
		// order differs, but getQustions reads columns by name.
		ArrayList<Question> list = null;
		String sql = "select except_question.except_id,cc_exam_quction.vedio_url,except_question.except_kemu,except_question.except_zhangjie,"
				+ "cc_exam_quction.id,cc_exam_quction.no," + "cc_exam_quction.topic_type,cc_exam_quction.option_type,"
				+ "cc_exam_quction.answer,cc_exam_quction.type," + "cc_exam_quction.name,cc_exam_quction.pic_path,cc_exam_quction.zhangjie,"
				+ "cc_exam_quction_option.content,cc_exam_quction_option.istrue,"
				+ "cc_exam_quction_option.score,cc_exam_quction_option.sort " + "from except_question "
				+ "left join cc_exam_quction " + "on cc_exam_quction.id = except_question.except_id "
				+ " left join cc_exam_quction_option "
				+ "on cc_exam_quction.id = cc_exam_quction_option.quction_id "
				+ "where except_question.except_kemu = " + kemu + " and except_question.except_zhangjie = ?"
				+ " order by cc_exam_quction.id,cc_exam_quction_option.sort";

		try {
			Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(zhangjie)});
			list = getQustions(cursor);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}
	/**
	 * 根据科目获取题目
	 * @param kemu 科目
	 */
	public ArrayList<Question> getQuestionBykemu(int kemu) {
		// Here the subject is matched against cc_exam_quction.type, and only rows with del_flag =
		// 1 are returned; there is no try, so query errors reach the caller.
		String sql = "select cc_exam_quction.id,cc_exam_quction.vedio_url,cc_exam_quction.no,"
				+ "cc_exam_quction.topic_type,cc_exam_quction.option_type,"
				+ "cc_exam_quction.answer,cc_exam_quction.type,"
				+ "cc_exam_quction.name,cc_exam_quction.pic_path,cc_exam_quction.zhangjie,"
				+ "cc_exam_quction_option.content,cc_exam_quction_option.istrue,"
				+ "cc_exam_quction_option.score,cc_exam_quction_option.sort "
				+ "from cc_exam_quction left join cc_exam_quction_option "
				+ "on cc_exam_quction.id = cc_exam_quction_option.quction_id where cc_exam_quction.type = "
				+ kemu + " and cc_exam_quction.del_flag = 1 order by cc_exam_quction.id, cc_exam_quction_option.sort";
		Cursor cursor = db.rawQuery(sql, null);
		return getQustions(cursor);
	}

	/**
	 * 根据题目类型去获取题目
	 *
	 * @param kemu
	 *            科目
	 * @param optionType
	 *            题目类型
	 */
	public ArrayList<Question> getQuestionByOptionType(int kemu, int optionType) {
		// Adds an option_type filter to the subject query; both numbers are spliced into the SQL
		// text.
		String sql = "select cc_exam_quction.id,cc_exam_quction.vedio_url,cc_exam_quction.no,"
				+ "cc_exam_quction.topic_type,cc_exam_quction.option_type,"
				+ "cc_exam_quction.answer,cc_exam_quction.type,"
				+ "cc_exam_quction.name,cc_exam_quction.pic_path,cc_exam_quction.zhangjie,"
				+ "cc_exam_quction_option.content,cc_exam_quction_option.istrue,"
				+ "cc_exam_quction_option.score,cc_exam_quction_option.sort "
				+ "from cc_exam_quction left join cc_exam_quction_option "
				+ "on cc_exam_quction.id = cc_exam_quction_option.quction_id where cc_exam_quction.type = "
				+ kemu + " and cc_exam_quction.del_flag = 1 and cc_exam_quction.option_type = " + optionType
				+ " order by cc_exam_quction.id, cc_exam_quction_option.sort";
		Cursor cursor = db.rawQuery(sql, null);
		return getQustions(cursor);
	}

	/**
	 * 根据专项id去获取题目
	 * @param kemu 科目
	 * @param zhangjie 专项id
	 */
	public ArrayList<Question> getQuestionByZhuanxiang(int kemu, String zhangjie) {
		// LIKE with '%' on both sides is a substring match, so an id of "3" matches a zhuanxiang
		// of "1,3" and also one of "13".
		String sql = "select cc_exam_quction.id,cc_exam_quction.vedio_url,cc_exam_quction.no,cc_exam_quction.zhuanxiang,"
				+ "cc_exam_quction.topic_type,cc_exam_quction.option_type,"
				+ "cc_exam_quction.answer,cc_exam_quction.type,"
				+ "cc_exam_quction.name,cc_exam_quction.pic_path,cc_exam_quction.zhangjie,"
				+ "cc_exam_quction_option.content,cc_exam_quction_option.istrue,"
				+ "cc_exam_quction_option.score,cc_exam_quction_option.sort "
				+ "from cc_exam_quction left join cc_exam_quction_option "
				+ "on cc_exam_quction.id = cc_exam_quction_option.quction_id where cc_exam_quction.type = "
				+ kemu + " and cc_exam_quction.del_flag = 1 and cc_exam_quction.zhuanxiang like '%' || ? || '%'"
				+ "order by cc_exam_quction.id, cc_exam_quction_option.sort";

		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(zhangjie)});
		return getQustions(cursor);
	}

	/**
	 * 通过题目所在章节获取此章节所有的题目
	 * @param kemu 科目
	 * @param zhangjie 章节
	 */
	public ArrayList<Question> getKMOneQuestionByZhangjie(int kemu, String zhangjie) {
		// Exact match on the chapter text, within the subject and with del_flag = 1.
		String sql = "select cc_exam_quction.id,cc_exam_quction.vedio_url,cc_exam_quction.no,"
				+ "cc_exam_quction.topic_type,cc_exam_quction.option_type,"
				+ "cc_exam_quction.answer,cc_exam_quction.type,"
				+ "cc_exam_quction.name,cc_exam_quction.pic_path,cc_exam_quction.zhangjie,"
				+ "cc_exam_quction_option.content,cc_exam_quction_option.istrue,"
				+ "cc_exam_quction_option.score,cc_exam_quction_option.sort "
				+ "from cc_exam_quction left join cc_exam_quction_option "
				+ "on cc_exam_quction.id = cc_exam_quction_option.quction_id "
				+ "where cc_exam_quction.type = " + kemu + " and cc_exam_quction.del_flag = 1 and cc_exam_quction.zhangjie = ?"
				+ "order by cc_exam_quction.id, cc_exam_quction_option.sort";
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(zhangjie)});
		return getQustions(cursor);
	}
	/**
	 * 通过题目类型去获取题目
	 * @param kemu 科目
	 * @param option_type 题目类型
	 */
	public ArrayList<Question> getQuestion(int kemu, int option_type) {
		// Same filter as getQuestionByOptionType, except option_type is written as a quoted
		// literal, e.g. option_type = '2'.
		String sql = "select cc_exam_quction.id,cc_exam_quction.vedio_url,cc_exam_quction.no,"
				+ "cc_exam_quction.topic_type,cc_exam_quction.option_type,"
				+ "cc_exam_quction.answer,cc_exam_quction.type,"
				+ "cc_exam_quction.name,cc_exam_quction.pic_path,cc_exam_quction.zhangjie,"
				+ "cc_exam_quction_option.content,cc_exam_quction_option.istrue,"
				+ "cc_exam_quction_option.score,cc_exam_quction_option.sort "
				+ "from cc_exam_quction left join cc_exam_quction_option "
				+ "on cc_exam_quction.id = cc_exam_quction_option.quction_id "
				+ "where cc_exam_quction.type = " + kemu
				+ " and cc_exam_quction.del_flag = 1 and cc_exam_quction.option_type = '" + option_type + "'"
				+ "order by cc_exam_quction.id, cc_exam_quction_option.sort";

		Cursor cursor = db.rawQuery(sql, null);
		return getQustions(cursor);
	}
	/**
	 * 获得错题数量
	 */
	public int getErrorCount(int kemu, String zhangjie) {
		// Returns 0 only if the cursor is null; otherwise it returns the number of matching rows,
		// since every matched row is counted.
		int count = 0;

		String sql = "select wrong_id from wrong_question where "
				+ "wrong_kemu = " + kemu + " and wrong_zhangjie = "
				+ "?";
		// The count is the cursor's row count, so two saved rows with the same id count as 2.
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(zhangjie)});
		if (cursor != null) {
			count = cursor.getCount();
		}
		return count;
	}

	/**
	 * 获得不确定的题数量
	 */
	public int getExceptCount(int kemu, String zhangjie) {
		int count = 0;

		String sql = "select except_id from except_question where "
				+ "except_kemu = " + kemu + " and except_zhangjie = "
				+ "?";
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(zhangjie)});
		if (cursor != null) {
			count = cursor.getCount();
		}
		return count;
	}
	/**
	 * 获得当前答到的题目数量
	 */
	public int getSaveCount(int kemu, String zhangjie) {
		int count = 0;

		String sql = "select save_id from save_question where "
				+ "save_kemu = " + kemu + " and save_zhangjie = "
				+ "?";
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(zhangjie)});
		if (cursor != null) {
			count = cursor.getCount();
		}
		return count;
	}
	/**
	 * 获得成绩表
	 */
	public ArrayList<MyScore> getScore(int kemu) {
		// Starts as an empty list, so a subject with no scores yields an empty list, never null.
		ArrayList<MyScore> list = new ArrayList<MyScore>();
		String sql = "select * from score where score_kemu = " + kemu;
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			MyScore score = null;
			// Each row becomes one MyScore, with every column looked up by name, so column order
			// in the table does not matter.
			while (!cursor.isAfterLast()) {
				score = new MyScore();
				score.setKemu(cursor.getInt(cursor.getColumnIndex("score_kemu")));
				score.setName(cursor.getString(cursor.getColumnIndex("score_name")));
				score.setScroe(cursor.getInt(cursor.getColumnIndex("score")));
				score.setRestTime(cursor.getInt(cursor.getColumnIndex("rest_time")));
				score.setDate(cursor.getLong(cursor.getColumnIndex("score_date")));
				list.add(score);
				cursor.moveToNext();
			}
		}
		return list;
	}
	
	/**
	 * 将查询结果按题目id分组，组装成题目及其选项
	 * 
	 * @param cursor
	 *            按题目id排序的查询结果
	 */
	private ArrayList<Question> getQustions(Cursor cursor) {
		// Each input row describes one option; consecutive rows with the same id belong to one
		// question. For example, rows with ids 5, 5, 5, 8, 8 give two questions with three and two
		// options.
		ArrayList<Question> questions = new ArrayList<Question>();

		// A null or empty cursor gives an empty list.
		if (cursor != null && cursor.getCount() > 0) {
			Question question = null;
			// Tracks the id of the question that is currently collecting options.
			int id = 0;

			ArrayList<Option> options = null;

			// 将指针设置到开始的位置
			cursor.moveToFirst();

			while (cursor.isAfterLast() == false) {
				// The first row always starts a question and sets id, so the id check below does
				// not fire again for that same row.
				if (cursor.isFirst()) { // 将第一个题目加入到集合中
					question = new Question();
					options = new ArrayList<Option>();
					question.setOptions(options);

					question.setId(cursor.getInt(cursor.getColumnIndex("id")));
					id = question.getId();
					question.setNo(cursor.getInt(cursor.getColumnIndex("no")));
					question.setTopic_type(cursor
							.getInt(cursor.getColumnIndex("topic_type")));
					question.setOption_type(cursor
							.getInt(cursor.getColumnIndex("option_type")));
					question.setAnswer(cursor.getString(cursor
							.getColumnIndex("answer")));
					question.setType(cursor.getInt(cursor
							.getColumnIndex("type")));
					question.setName(cursor.getString(cursor
							.getColumnIndex("name")));
					question.setPic_path(cursor.getString(cursor
							.getColumnIndex("pic_path")));
					question.setZhangjie(cursor.getString(cursor
							.getColumnIndex("zhangjie")));
					question.setVedio_url(cursor.getString(cursor
							.getColumnIndex("vedio_url")));
					questions.add(question);
				}

				// id变化了，说明是一个新的题目
				if (id != cursor.getInt(cursor.getColumnIndex("id"))) {
					question = new Question();
					options = new ArrayList<Option>();
					question.setOptions(options);

					question.setId(cursor.getInt(cursor.getColumnIndex("id")));
					id = question.getId();
					question.setNo(cursor.getInt(cursor.getColumnIndex("no")));
					question.setTopic_type(cursor
							.getInt(cursor.getColumnIndex("topic_type")));
					question.setOption_type(cursor
							.getInt(cursor.getColumnIndex("option_type")));
					question.setAnswer(cursor.getString(cursor
							.getColumnIndex("answer")));
					question.setType(cursor.getInt(cursor
							.getColumnIndex("type")));
					question.setName(cursor.getString(cursor
							.getColumnIndex("name")));
					question.setPic_path(cursor.getString(cursor
							.getColumnIndex("pic_path")));
					question.setZhangjie(cursor.getString(cursor
							.getColumnIndex("zhangjie")));
					question
							.setVedio_url(cursor.getString(cursor.getColumnIndex("vedio_url")));
					questions.add(question);
				}

				// 将当前行的选项添加到当前题目下
				Option option = new Option();
				// Each row adds exactly one option, including the row that started the question. A
				// question with no option rows still gets one option from the left join, built
				// from null columns.
				option.setOption_type(question.getOption_type());
				option.setContent(cursor
						.getString(cursor.getColumnIndex("content")));
				// Only istrue equal to 1 marks the option as right; any other value counts as
				// wrong.
				option.setRight(1 == cursor.getInt(cursor
						.getColumnIndex("istrue")));
				option.setScore(cursor.getFloat(cursor
						.getColumnIndex("score")));
				option.setSort(cursor.getString(cursor.getColumnIndex("sort")));
				options.add(option);
				cursor.moveToNext();
			}
		}

		return questions;
	}
	/**
	 * 释放资源
	 */
	public void release() {
		// Closes this instance's connection; any query or save made through this instance
		// afterwards fails.
		db.close();
	}
}
