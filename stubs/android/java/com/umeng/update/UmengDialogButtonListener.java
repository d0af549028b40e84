// Stand-in for the Umeng update SDK's UmengDialogButtonListener (com.umeng.update): told which
// button of the update dialog was pressed. The stand-in never shows that dialog.
package com.umeng.update;

public interface UmengDialogButtonListener {

    void onClick(int status);
}
