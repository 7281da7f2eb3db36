/*
 * Formats prices that may combine a cash amount with a score amount into display pieces, using
 * BigDecimal so decimal strings keep their exact value. splitPrice first uses pickEffectivePrice
 * and filterZeroValue to decide which amounts to show, then rounds the chosen amount to two places
 * and splits it at the decimal point into symbol, whole part and fraction.
 */
package app.common.util;

import app.core.AppState;
import app.core.StringIds;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * @ClassName: PriceUtils
 * @Description:价格工具类
 */

public class PriceUtils {

    /**
     * Returns null for a null or empty array; blank or unparsable entries are skipped, so {"1.5",
     * "x", ""} sums to 1.5.
     */
    public static BigDecimal sumDecimals(String[] values) {
        if (values != null && values.length != 0) {
            BigDecimal sum = new BigDecimal(0.0);

            for(int i= 0; i < values.length; ++i) {
                String value = values[i];
                if (!TextUtils.isEmpty(value)) {
                    try {
                        sum = sum.add(new BigDecimal(value));
                    } catch (NumberFormatException e) {
                        continue;
                    }
                }
            }

            return sum;
        } else {
            return null;
        }
    }

    public static String getScoreText() {
        return AppState.getInstance().getString(StringIds.score_str);
    }

    public static String filterZeroValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            // The comparison is by value, so "0", "0.00" and "-0" all count as zero and give an
            // empty string.
            int compare = new BigDecimal(value).compareTo(new BigDecimal(0));
            return compare == 0 ? "" : value;
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String orDefaultPrice(String fullPrice) {
        // With no currency given, the ￥ sign is shown.
        return !TextUtils.isEmpty(fullPrice) ? fullPrice : "￥";
    }

    /**
     * 价格格式化为字符串数组
     *
     * 数组的0个元素为货币符号
     * 数组的1个元素为元人民币的价格正数部分
     * 数组的2个元素为元人民币的价格小数部分
     */
    public static String[] splitPrice(String currency, String realPrice, String scorePrice) {
        // These two calls drop a zero cash price when a non-zero score exists and blank out a zero
        // score, so an item priced only in score shows only score. Each value left standing has
        // already parsed as a number, so the BigDecimal constructors below cannot throw.
        realPrice = pickEffectivePrice(realPrice, scorePrice);
        scorePrice = filterZeroValue(scorePrice);
        String symbol;
        String fullRealPrice;
        String fullScorePrice;
        // When both amounts are present, the cash amount is shown as given and the score's whole
        // part is appended; e.g. real "10" with score "5" gives ["￥", "10+" + score text + "5",
        // ".00"].
        if(!TextUtils.isEmpty(realPrice) && !TextUtils.isEmpty(scorePrice)) {
            symbol = orDefaultPrice(currency);
            BigDecimal scorebigPrice = new BigDecimal(scorePrice);
            fullScorePrice = scorebigPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            int pos = fullScorePrice.indexOf(".");
            fullRealPrice = realPrice + "+" + getScoreText() + fullScorePrice.substring(0, pos);
            fullScorePrice = fullScorePrice.substring(pos, fullScorePrice.length());
        } else  if (!TextUtils.isEmpty(realPrice)) {
            symbol = orDefaultPrice(currency);
            BigDecimal bigPrice = new BigDecimal(realPrice);
            // When only cash is present, it is rounded half-up to two places; e.g. "12.345"
            // becomes "12.35", which splits into "12" and ".35".
            fullScorePrice = bigPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            int pos = fullScorePrice.indexOf(".");
            fullRealPrice = fullScorePrice.substring(0, pos);
            fullScorePrice = fullScorePrice.substring(pos, fullScorePrice.length());
        } else if (!TextUtils.isEmpty(scorePrice)) {
            // When only a score is present, the score text takes the place of the currency symbol.
            symbol = getScoreText();
            BigDecimal bigPrice = new BigDecimal(scorePrice);
            fullScorePrice = bigPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            int pos = fullScorePrice.indexOf(".");
            fullRealPrice = fullScorePrice.substring(0, pos);
            fullScorePrice = fullScorePrice.substring(pos, fullScorePrice.length());
        } else {
            symbol = orDefaultPrice(currency);
            // When neither amount is present, zero is shown as "0" and ".00".
            fullScorePrice = ".00";
            fullRealPrice = "0";
        }

        return new String[]{symbol, fullRealPrice, fullScorePrice};
    }

    /**
     * Returns the cash price unless it is zero while a non-zero score exists; e.g. ("0", "20")
     * gives "", ("0", "0") gives "0", ("0", "") gives "0" and ("5", "20") gives "5". A blank or
     * unparsable cash price, or an unparsable score alongside zero cash, gives "".
     */
    public static String pickEffectivePrice(String rmbPrice, String scorePrice) {
        if (TextUtils.isEmpty(rmbPrice)) {
            return "";
        } else {
            try {
                int compare = new BigDecimal(rmbPrice).compareTo(new BigDecimal(0));
                if (compare != 0) {
                    return rmbPrice;
                } else {
                    if (TextUtils.isEmpty(scorePrice)) {
                        return rmbPrice;
                    }
                    compare = new BigDecimal(scorePrice).compareTo(new BigDecimal(0));
                    return compare == 0 ? rmbPrice : "";
                }
            } catch (NumberFormatException e) {
                return "";
            }
        }
    }
}
