/*
 * An abstract AppCompatActivity base that screens extend to get shared connectivity alerts, action
 * bar and toolbar setup, and fragment navigation. A receiver registered in onCreate and
 * unregistered in onDestroy shows a green or red snackbar pinned just under the status bar. The
 * showActionBar variants set mBackSupported and isLogoutVisible, which the options-menu callbacks
 * later read. Fragment add and replace first compare the requested fragment's class name with the
 * one from the subclass's getCurrentFragment to skip duplicates. They commit only while mPaused,
 * kept by onResume and onPause, is false.
 */
package com.evvato.sla.comman

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.evvato.sla.R
import com.evvato.sla.customWidgets.CustomImageView
import com.evvato.sla.customWidgets.CustomTextView
import com.evvato.sla.utils.DialogHelper
import com.google.android.material.snackbar.Snackbar

@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity() {

    /**
     * These are back-stack entry names passed to addToBackStack; popToTag can later pop back to
     * them by name.
     */
    val TRANSACTION_DEFAULT = "default"
    val TRANSACTION_POPUP = "popup"

    var toolBar: Toolbar? = null

    private var menuItem: MenuItem? = null
    /**
     * onPrepareOptionsMenu copies this into the logout item's visibility. This class only ever
     * sets it to true, when an action bar is shown with isBackAllowed false and isLogoShown true.
     */
    var isLogoutVisible = false

    var showDetailMenuOption = false

    var isLogoShown = false
    /**
     * mPaused starts false, so this reads true from creation until the first onPause.
     */
    val isRunning: Boolean
        get() = !mPaused

    private var mPaused: Boolean = false


    var baseOtpListener: BaseOTPListener? = null

    fun logout() {
    }


    private val TAG = "BaseActivity"
    private val TAG_LOSE_STATE = TAG + "LoseState"

    /**
     * Looks up the platform's status_bar_height dimension by name. The lookup gives 0 when it is
     * not found, and then the height is 0 too. It serves as the top margin so snackbars sit below
     * the status bar.
     */
    public val statusBarHeight: Int
        get() {
            var result = 0
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
            return result
        }


    /**
     * Any value without its own branch in replaceFragment or addFragment falls through to the
     * TRANSIT_FRAGMENT_CLOSE transition. That covers NONE in both methods, and FROM_LEFT in
     * addFragment.
     */
    enum class FragmentTransactionAnimationType {
        NONE, FROM_RIGHT, FROM_LEFT, FROM_BOTTOM, FROM_TOP, FROM_RIGHT_TO_BOTTOM, FADE_IN
    }


    /**
     * Starts true. The receiver's online branch and showTopSnackBar both set it to false, and
     * nothing in this class sets it back.
     */
    var isOnline = true

    // Shows a top snackbar reflecting the current connectivity state
    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Each broadcast builds a fresh snackbar and stores it in snackbar. The online message
        // lasts LENGTH_LONG, while the offline one is LENGTH_INDEFINITE and stays until it is
        // dismissed or replaced.
        override fun onReceive(context: Context, intent: Intent) {

            // Only NullPointerException is caught and printed; any other exception leaves
            // onReceive.
            try {
                if (isOnline(context)) {

                    val view = window.decorView.rootView
                    snackbar =
                        Snackbar.make(view, "SLA Authenticator is online", Snackbar.LENGTH_LONG)
                    val sbView = snackbar!!.view
                    sbView.setBackgroundColor(Color.parseColor("#06BB62"))
                    // The cast requires the snackbar view's params to be FrameLayout.LayoutParams.
                    // Top gravity plus a statusBarHeight margin moves the bar from the bottom edge
                    // to just under the status bar.
                    val params = sbView.layoutParams as FrameLayout.LayoutParams
                    params.topMargin = statusBarHeight
                    params.gravity = Gravity.TOP
                    sbView.layoutParams = params
                    // The flag is cleared right after the online bar is shown, so it tracks
                    // whether that bar was shown, not the live connection state.
                    isOnline = false
                    snackbar!!.show()
                } else
                {
                    // The previous bar is dismissed first, because an earlier offline bar is
                    // indefinite and would otherwise stay.
                    if (snackbar != null) {
                        snackbar!!.dismiss()
                    }
                    val view = window.decorView.rootView
                    snackbar = Snackbar.make(
                        view,
                        "SLA Authenticator is offline",
                        Snackbar.LENGTH_INDEFINITE
                    )
                    val sbView = snackbar!!.view
                    sbView.setBackgroundColor(Color.parseColor("#FF0000"))
                    val params = sbView.layoutParams as FrameLayout.LayoutParams
                    params.topMargin = statusBarHeight
                    params.gravity = Gravity.TOP
                    sbView.layoutParams = params
                    snackbar!!.show()
                }

            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

        }
    }
    /**
     * Holds the most recently created snackbar from the receiver or showTopSnackBar, so the
     * offline branch can dismiss it.
     */
    var snackbar: Snackbar? = null
    /**
     * Null until the logout menu item is selected; dismissOtpDialog does nothing while it is null.
     */
    private var mDialogHelper: DialogHelper? = null
    var mPreferences: AppPreferences? = null
    /**
     * Set true by the showActionBar variants when a back arrow or menu icon is shown. The home
     * item only triggers onBackPressed while it is true.
     */
    private var mBackSupported: Boolean = false
    var  drawerToggleListener: DrawerToggleListener?=null
    /**
     * Set true just before onBackPressed when the toolbar logo is clicked.
     */
    public var drawerToggled : Boolean=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The slide transition is applied only when this activity opens on top of another in its
        // task.
        if (!isTaskRoot) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        val filter = IntentFilter()
        filter.addAction("android.net.wifi.STATE_CHANGE")
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // This registration pairs with unregisterReceiver in onDestroy. Subclasses overriding
        // either method must call super, since unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        registerReceiver(broadcastReceiver, filter)
        // Screens start without an action bar until a showActionBar variant is called.
        hideActionBar()
    }

    /**
     * Uses the same green, top-pinned layout as the receiver's online message, with the caller's
     * text, and also clears isOnline.
     */
    fun showTopSnackBar(message: String) {
        snackbar = Snackbar.make(window.decorView.rootView, message, Snackbar.LENGTH_LONG)
        val sbView = snackbar!!.view
        sbView.setBackgroundColor(Color.parseColor("#06BB62"))
        val params = sbView.layoutParams as FrameLayout.LayoutParams
        params.topMargin = statusBarHeight
        params.gravity = Gravity.TOP
        sbView.layoutParams = params
        isOnline = false
        snackbar!!.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * Reports connected only when an active network exists and reports isConnected. A null active
     * network, or a NullPointerException, yields false.
     */
    private fun isOnline(context: Context): Boolean {
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnected
        } catch (e: NullPointerException) {
            e.printStackTrace()
            false
        }
    }

    fun hideActionBar() {
        // supportActionBar is null when the theme has no action bar and no toolbar was set, so
        // both methods do nothing then.
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
    }

    fun showActionBar() {
        if (supportActionBar != null) {
            supportActionBar!!.show()
        }
    }

    /**
     * Keeps the toolbar in toolBar and makes it the support action bar, so supportActionBar and
     * the menu callbacks act on it.
     */
    fun setToolbar(toolbar: Toolbar) {
        toolBar = toolbar
        setSupportActionBar(toolBar)
    }

    fun showActionBar(title: String, isBackAllowed: Boolean, isLogoShown: Boolean) {
        if (supportActionBar != null) {
            // Assigning DISPLAY_SHOW_CUSTOM clears every other display flag, so only the inflated
            // action_bar_layout shows.
            supportActionBar!!.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
            supportActionBar!!.setCustomView(R.layout.action_bar_layout)
            (findViewById<View>(
                resources.getIdentifier("action_bar_title", "id", packageName)
            ) as TextView).text = title
            supportActionBar!!.show()
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(Color.parseColor("#FFFFFF")))
            this.isLogoShown = isLogoShown
            // The back arrow wins over the logo: with both flags true, only the arrow is set and
            // isLogoutVisible is left alone. For example, (title, false, true) shows the menu
            // icon, enables back, and makes logout visible. With both false, mBackSupported keeps
            // its earlier value.
            if (isBackAllowed) {
                mBackSupported = true
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setDisplayShowHomeEnabled(true)
            } else if (isLogoShown) {
                mBackSupported = true
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_menu_black)
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                isLogoutVisible = true
            }
        }
    }

    /**
     * Both the title and logo views must exist in the toolbar, or the non-null assertions throw.
     * Whichever icon is shown, a click on the logo sets drawerToggled and calls onBackPressed.
     */
    fun showActionBar(toolbar: Toolbar, title: String, isBackAllowed: Boolean, isLogoShown: Boolean) {
        setSupportActionBar(toolbar)
        val titleView = toolbar.findViewById<CustomTextView>(R.id.txt_title)!!
        val logoView = toolbar.findViewById<CustomImageView>(R.id.action_bar_logo)!!
        titleView.text = title
        this.isLogoShown = isLogoShown
        if (isBackAllowed) {
            mBackSupported = true
            logoView.setImageResource(R.drawable.ic_back_arrow)
        } else if (isLogoShown) {
            mBackSupported = true
            logoView.setImageResource(R.drawable.ic_menu_black)
            isLogoutVisible = true
        }
        logoView.setOnClickListener {
            drawerToggled = true
            onBackPressed()
        }
    }

    /**
     * Runs the same steps as the toolbar overload of showActionBar and sets no background here, so
     * its look comes from the toolbar passed in.
     */
    fun showTranparentActionBar(toolbar: Toolbar, title: String, isBackAllowed: Boolean, isLogoShown: Boolean) {
        setSupportActionBar(toolbar)
        val titleView = toolbar.findViewById<CustomTextView>(R.id.txt_title)!!
        val logoView = toolbar.findViewById<CustomImageView>(R.id.action_bar_logo)!!
        titleView.text = title
        this.isLogoShown = isLogoShown
        if (isBackAllowed) {
            mBackSupported = true
            logoView.setImageResource(R.drawable.ic_back_arrow)
        } else if (isLogoShown) {
            mBackSupported = true
            logoView.setImageResource(R.drawable.ic_menu_black)
            isLogoutVisible = true
        }
        logoView.setOnClickListener {
            drawerToggled = true
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing and setting mPaused here gates fragment commits, since committing after state
        // is saved throws IllegalStateException.
        mPaused = false
    }

    override fun onPause() {
        super.onPause()
        mPaused = true
    }

    /**
     * Replaces without a back-stack entry and with NONE, so it gets the default close transition.
     */
    fun replaceAsFirst(f: Fragment) {
        replaceFragment(f, false, FragmentTransactionAnimationType.NONE, TRANSACTION_DEFAULT)
    }

    fun replaceFragment(f: Fragment, animationType: FragmentTransactionAnimationType) {
        replaceFragment(f, true, animationType, TRANSACTION_DEFAULT)
    }

    fun replaceFragment(f: Fragment, addToStack: Boolean, animationType: FragmentTransactionAnimationType) {
        replaceFragment(f, addToStack, animationType, TRANSACTION_DEFAULT)
    }

    fun replaceFragment(f: Fragment, animationType: FragmentTransactionAnimationType, isPopup: Boolean) {
        // isPopup only chooses which back-stack name the entry gets.
        replaceFragment(f, true, animationType, if (isPopup) TRANSACTION_POPUP else TRANSACTION_DEFAULT)
    }

    fun replaceFragment(f: Fragment, animationType: FragmentTransactionAnimationType, tag: String) {
        replaceFragment(f, true, animationType, tag)
    }

    fun replaceFragment(
        f: Fragment?,
        addToStack: Boolean,
        animationType: FragmentTransactionAnimationType,
        transactionType: String
    ) {
        val fragment = getCurrentFragment()
        // The comparison uses strings such as "class com.x.HomeFragment". A null current fragment
        // gives an empty string, which never matches. A null f throws at the non-null assertion.
        val currentName = if (fragment != null) fragment.javaClass.toString() else ""
        // Skip replacing with the fragment that is already shown
        if (f!!.javaClass.toString().equals(currentName, ignoreCase = true)) {
            return
        }
        // While paused no transaction is built, so the request is dropped rather than retried on
        // resume.
        if (!mPaused) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            if (addToStack) {
                transaction.addToBackStack(transactionType)
            }
            // FROM_LEFT and FROM_RIGHT set all four animations (enter, exit, pop enter, pop exit)
            // as mirrors, so going back reverses the slide. The bottom and top types animate only
            // the incoming fragment and its pop exit, where 0 means no animation. FADE_IN sets
            // only enter and exit.
            if (animationType == FragmentTransactionAnimationType.FROM_LEFT) {
                transaction.setCustomAnimations(
                    R.anim.slide_in_left, R.anim.slide_out_right,
                    R.anim.slide_in_right, R.anim.slide_out_left
                )
            } else if (animationType == FragmentTransactionAnimationType.FROM_RIGHT) {
                transaction.setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right
                )
            } else if (animationType == FragmentTransactionAnimationType.FROM_BOTTOM) {
                transaction.setCustomAnimations(R.anim.slide_in_down, 0, 0, R.anim.slide_out_down)
            } else if (animationType == FragmentTransactionAnimationType.FROM_RIGHT_TO_BOTTOM) {
                transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_down)
            } else if (animationType == FragmentTransactionAnimationType.FROM_TOP) {
                transaction.setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_up)
            } else if (animationType == FragmentTransactionAnimationType.FADE_IN) {
                transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            } else {
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            }
            // replace removes the fragments already in the activity's root content container.
            // commit runs asynchronously.
            transaction.replace(android.R.id.content, f)
            transaction.commit()
        } else {
            TextUtils.isEmpty(f.javaClass.toString())
        }
    }

    /**
     * Adds on top of the current fragment without removing it, so the previous fragment stays
     * underneath.
     */
    fun addFragment(f: Fragment, addToStack: Boolean, animationType: FragmentTransactionAnimationType) {
        addFragment(f, addToStack, animationType, TRANSACTION_DEFAULT)
    }

    fun addFragment(
        f: Fragment?,
        addToStack: Boolean,
        animationType: FragmentTransactionAnimationType,
        tag: String
    ) {
        val fragment = getCurrentFragment()
        val currentName = if (fragment != null) fragment.javaClass.toString() else ""
        // Skip adding the fragment that is already shown
        if (f!!.javaClass.toString().equals(currentName, ignoreCase = true)) {
            return
        }
        TextUtils.isEmpty(f.javaClass.toString())
        if (!mPaused) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            if (addToStack) {
                transaction.addToBackStack(tag)
            }
            if (animationType == FragmentTransactionAnimationType.FROM_RIGHT) {
                transaction.setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right
                )
            } else if (animationType == FragmentTransactionAnimationType.FROM_BOTTOM) {
                transaction.setCustomAnimations(R.anim.slide_in_down, 0, 0, R.anim.slide_out_down)
            } else if (animationType == FragmentTransactionAnimationType.FROM_RIGHT_TO_BOTTOM) {
                transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_down)
            } else if (animationType == FragmentTransactionAnimationType.FROM_TOP) {
                transaction.setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_up)
            } else if (animationType == FragmentTransactionAnimationType.FADE_IN) {
                transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            } else {
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            }
            transaction.add(android.R.id.content, f)
            transaction.commit()
        }
    }

    /**
     * Popping entry 0 inclusively empties the whole stack at once. For example, 3 entries become
     * 0, done synchronously.
     */
    fun clearFragmentBackStack() {
        val manager = supportFragmentManager
        if (manager.backStackEntryCount > 0) {
            val first = manager
                .getBackStackEntryAt(0)
            manager.popBackStackImmediate(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // onPrepareOptionsMenu asserts that this menu contains action_logout.
        menuInflater.inflate(R.menu.title_menu, menu)
        return true
    }

    /**
     * Home consumes the event even when back is unsupported. Logout creates a DialogHelper and
     * returns false. For other items, super's result is discarded and false is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (mBackSupported) {
                    onBackPressed()
                }
                return true
            }
            R.id.action_logout -> {
                mDialogHelper = DialogHelper(this)
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
        return false
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Same pop as clearFragmentBackStack, but it catches and prints any exception, such as popping
     * after state is saved.
     */
    fun popUptoFirst() {
        try {
            val manager = supportFragmentManager
            if (manager.backStackEntryCount > 0) {
                val first = manager
                    .getBackStackEntryAt(0)
                manager.popBackStackImmediate(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pops the last count entries inclusively. For example, with 5 entries and count 2, index 3 is
     * popped along with everything above it, leaving 3. A count above the size, or 0, gives an
     * out-of-range index; the exception is caught and printed.
     */
    fun popUptoNumber(count: Int) {
        try {
            val manager = supportFragmentManager
            if (manager.backStackEntryCount > 0) {
                val entry = manager
                    .getBackStackEntryAt(manager.backStackEntryCount - count)
                manager.popBackStackImmediate(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun popToTag(tag: String) {
        // Flag 0 keeps the most recent entry named tag and pops everything above it,
        // asynchronously. If no entry has that name, nothing is popped.
        supportFragmentManager.popBackStack(tag, 0)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // isLogoutVisible is applied each time the menu is prepared.
        menuItem = menu!!.findItem(R.id.action_logout)
        menuItem!!.isVisible = isLogoutVisible
        return super.onPrepareOptionsMenu(menu)
    }

    fun setDrawerListener(drawerToggleListener: DrawerToggleListener) {
        this.drawerToggleListener = drawerToggleListener
    }

    fun dismissOtpDialog() {
        if (mDialogHelper != null) {
            mDialogHelper!!.dismissDialog()
        }
    }

    interface DrawerToggleListener {

         fun drawerClicked()
    }

    /**
     * The baseOtpListener field holds an implementation that receives both entered strings on
     * verify, plus resend and cancel events.
     */
    interface BaseOTPListener {
        fun onVerify(mOtpString: String, eOtpString: String)
        fun onResend()
        fun onCancel()
    }


    /**
     * Subclasses return the fragment currently shown, or null. The add and replace helpers compare
     * its class name with the requested one.
     */
    abstract fun getCurrentFragment(): android.app.Fragment?
}
