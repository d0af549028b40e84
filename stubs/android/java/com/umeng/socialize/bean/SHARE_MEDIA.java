// Stand-in for the Umeng social SDK's SHARE_MEDIA (com.umeng.socialize.bean): the share targets
// the code names (BeeShareActivity/BeeShareFragment and ShareUtil), handed to ShareAction.
package com.umeng.socialize.bean;

/**
 * Only some of the SDK's targets.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ,
    QZONE,
    SMS
}
