// Stand-in for the YY app's sign-in: the logged-in uid, 0 for nobody.
package com.yy.mobile.bizmodel.login

object LoginUtil {
    var loginUid = 0L

    fun getUid() = loginUid
}
