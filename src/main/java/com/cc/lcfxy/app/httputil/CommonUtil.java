/*
 * Groups stateless static helpers: dip-to-pixel conversion, a mainland mobile-number check,
 * two-decimal price text, a timestamp file stem, the app's version code and unpacking a zip into a
 * folder. None of them keeps state between calls.
 */
package com.cc.lcfxy.app.httputil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import android.content.Context;
import android.content.pm.PackageManager;

public class CommonUtil {

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 1.5 gives 15.5,
		// cast to 15; 3dp gives 4.5 + 0.5 = 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Mainland mobile number: 11 digits, starting with 13 to 19.
	 */
	public static boolean isRightMobileFormat(String mobile) {
		// A number written with +86 or spaces fails the pattern.
		return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
	}

	/** Price for the screen, e.g. "¥12.50". */
	public static String getDisplayPrice(BigDecimal price) {
		return "¥" + getFormatePrice(price);
	}

	/** Price with two decimals for the server, e.g. "12.50". */
	public static String getFormatePrice(BigDecimal price) {
		// HALF_UP turns 12.345 into 12.35 and pads 12.5 to 12.50; toPlainString keeps large values
		// out of exponent form, so 1E+3 prints as 1000.00. A null price throws
		// NullPointerException.
		return price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/** Date as a file name stem, e.g. "20150612093015". */
	public static String getFormatDate(Date date) {
		// A new SimpleDateFormat per call, since that class is not thread-safe; it uses the
		// device's default time zone.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(date);
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package reads as version 0.
			return 0;
		}
	}

	/**
	 * Unpacks every entry of the zip file into folderPath.
	 */
	public static void upZipFile(File zipFile, String folderPath) throws ZipException, IOException {
		ZipFile zf = new ZipFile(zipFile);
		try {
			Enumeration<? extends ZipEntry> entries = zf.entries();
			// Canonical paths resolve .. and links, so the check below compares real locations.
			String base = new File(folderPath).getCanonicalPath();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File out = new File(folderPath, entry.getName());
				String outPath = out.getCanonicalPath();
				// Stops with ZipException on any entry whose resolved path leaves folderPath, such
				// as ../x; the added separator also keeps a sibling folder like out2 from passing
				// for out. Entries written before the rejected one stay on disk.
				if (!outPath.equals(base) && !outPath.startsWith(base + File.separator)) {
					throw new ZipException("Entry outside target folder: " + entry.getName());
				}
				if (entry.isDirectory()) {
					out.mkdirs();
					continue;
				}
				// Directory entries can be absent or come after their files, so each file's parent
				// folders are made first.
				out.getParentFile().mkdirs();
				InputStream in = zf.getInputStream(entry);
				OutputStream os = new BufferedOutputStream(new FileOutputStream(out));
				try {
					byte[] buffer = new byte[4096];
					int len;
					// read returns -1 at the end of the entry, which ends the copy.
					while ((len = in.read(buffer)) > 0) {
						os.write(buffer, 0, len);
					}
				} finally {
					in.close();
					os.close();
				}
			}
		} finally {
			zf.close();
		}
	}
}
