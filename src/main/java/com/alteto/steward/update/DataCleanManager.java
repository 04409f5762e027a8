/*
 * Turns a byte count into a short display string for cache sizes.
 */
package com.alteto.steward.update;

import java.math.BigDecimal;

/**
 * 缓存大小的显示格式
 */
public class DataCleanManager {

	/**
	 * 不足1KB显示为Byte，否则换算成KB/MB/GB并保留两位小数
	 */
	public static String getFormatSize(double size) {
		if (size < 1024) {
			// A double prints with a decimal point, so 512 gives "512.0Byte".
			return size + "Byte";
		}
		String[] units = {"KB", "MB", "GB"};
		int i = 0;
		size /= 1024;
		// i stops at GB, so 1536 gives "1.50KB" and 3 × 1024⁴ bytes gives "3072.00GB".
		while (size >= 1024 && i < units.length - 1) {
			size /= 1024;
			i++;
		}
		return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
	}
}
