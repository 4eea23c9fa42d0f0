/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.veltavan.bxjd.bean.custom;

public class HomeCustomItem{
}
