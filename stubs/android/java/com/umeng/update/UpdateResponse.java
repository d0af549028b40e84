// Stand-in for the Umeng update SDK's UpdateResponse (com.umeng.update): the answer of an update
// check, handed to UmengUpdateListener. The stand-in check never finds an update, so it carries
// nothing.
package com.umeng.update;

/**
 * None of the SDK's fields, such as version.
 */
public class UpdateResponse {
}
