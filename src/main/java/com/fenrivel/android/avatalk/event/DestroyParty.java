/*
 * Event whose type holds FAILED, START or END to report a stage of dissolving a party; the
 * constructor stores any string without checking it.
 */
package com.fenrivel.android.avatalk.event;

/**
 * 解散派对事件
 */
public class DestroyParty {
    /**
     * 解散异常
     */
    public static final String FAILED = "failed";
    /**
     * 开始解散
     */
    public static final String START = "start";
    /**
     * 解散结束
     */
    public static final String END = "end";

    public final String type;

    public DestroyParty(String type) {
        this.type = type;
    }
}
