/*
 * Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib, not served by Maven Central): a list
 * item that belongs to a titled group.
 */
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    /** Whether the item's group shows a title. */
    boolean isShowSuspension();

    /** The group title, e.g. an initial letter. */
    String getSuspensionTag();
}
