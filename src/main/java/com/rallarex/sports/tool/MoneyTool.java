/*
 * Converts a fen amount string to yuan text.
 */
package com.rallarex.sports.tool;

import java.math.BigDecimal;

/**
 * 金额换算
 */
public class MoneyTool {

    /**
     * 分转元，去掉末尾的 0，如 "1990" → "19.9"，"100" → "1"
     */
    public static String getMoneyNumber(String fen) {
        // toPlainString avoids exponent form after stripping zeros: "1000" strips to 1E+1 but
        // prints as "10".
        return new BigDecimal(fen).divide(new BigDecimal(100)).stripTrailingZeros().toPlainString();
    }
}
