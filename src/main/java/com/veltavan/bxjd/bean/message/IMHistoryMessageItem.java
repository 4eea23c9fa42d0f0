package com.veltavan.bxjd.bean.message;

/**
 * A past consultation of the IM history list (server JSON); the list shows no fields of it yet.
 */
public class IMHistoryMessageItem {
}
