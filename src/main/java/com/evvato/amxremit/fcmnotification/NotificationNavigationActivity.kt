/*
 * Routes a launch from a notification or link into AuthenticatorActivity and then closes itself.
 * If the incoming extras hold a "url" key, those extras are forwarded unchanged. Otherwise the
 * launch must carry a data URI, and a fresh bundle with position 2 is sent instead. Both paths
 * start a new task and clear the old one.
 */
package com.evvato.amxremit.fcmnotification

import android.app.Fragment
import android.content.Intent
import android.os.Bundle

import com.evvato.sla.authenticator.activity.AuthenticatorActivity
import com.evvato.sla.comman.BaseActivity

class NotificationNavigationActivity : BaseActivity() {

    /**
     * No fragment is hosted here, so there is never a current fragment to report.
     */
    override fun getCurrentFragment(): Fragment? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = getIntent().extras
        if (bundle != null && bundle.containsKey("url")) {
            val intent = Intent(this, AuthenticatorActivity::class.java)
            // Clearing the task makes AuthenticatorActivity the only screen, so back does not
            // return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtras(bundle)
            startActivity(intent)
            finish()
        } else {
            // This branch requires a data URI; a launch with neither a url extra nor data throws
            // here.
            val data = getIntent().data!!
            val placeOrderId = data.getQueryParameter("placeOrderId")
            val arguments = Bundle()
            val intent = Intent(this, AuthenticatorActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            arguments.putInt("position", 2)
            intent.putExtras(arguments)
            startActivity(intent)
            finish()
        }
    }
}
