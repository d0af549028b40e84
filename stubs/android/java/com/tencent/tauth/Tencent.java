// Stand-in for the Tencent QQ SDK's Tencent class (com.tencent.tauth): the code only declares a
// field of this type (HelpCenterActivity) and calls nothing on it.
package com.tencent.tauth;

public class Tencent {

    /**
     * The SDK's createInstance factory is absent here.
     */
    private Tencent() {
    }
}
