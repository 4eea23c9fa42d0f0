package com.veltavan.bxjd.network.bean.resultbean;

/**
 * The reply to saving a product; the screens only check that it arrived.
 */
public class SaveProductBean {
}
