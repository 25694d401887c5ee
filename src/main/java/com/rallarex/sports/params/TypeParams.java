/*
 * Carries a single public type string, assigned directly by callers.
 */
package com.rallarex.sports.params;

public class TypeParams {
    public String type;//	积分商城分类
}
