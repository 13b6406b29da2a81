/*
 * Runs a two-step sign-in. The Continue button first sends the mobile number to the server, and
 * only after that call reveals the password field does the same button send the mobile number and
 * password for login. A successful login writes the returned profile, auth and permission data
 * into the "School App" shared preferences, then picks a home screen from the stored user type.
 * The FCM token fetched at creation and the user_type returned by the mobile check are kept in
 * fields and sent with the login request. At start the screen also asks for storage, camera and
 * call permissions, and it can finish itself when they are refused.
 */
package com.telvezo.schoolmanagementsystem.User

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.telvezo.schoolmanagementsystem.Activity.Admin.HomeActivity
import com.telvezo.schoolmanagementsystem.Activity.HomeStudentActivity
import com.telvezo.schoolmanagementsystem.Activity.HomeTeacherActivity
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.CheckNoBaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_sign_in.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignIn_Activity : AppCompatActivity() {
    
    /**
     * Filled asynchronously by firebase_detail and empty until the Firebase instance-id task
     * succeeds; api_calling_for_login sends whatever value it holds at that moment.
     */
    var fcm_token = ""
    /**
     * Starts as "1" and is replaced by the userType from a mobile check whose success is 1, so the
     * login request carries the type the server reported for the entered number.
     */
    var user_type="1"
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only on this
     * code.
     */
    private val REQUEST_ID_MULTIPLE_PERMISSIONS = 1
    /**
     * Holds the same four permissions that checkAndRequestPermissions and
     * onRequestPermissionsResult check one at a time.
     */
    var PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.CALL_PHONE

    )
    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val decorView = window.decorView
        // Assigning the flag replaces every other system UI visibility flag on the decor view with
        // just the light status bar flag.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_sign_in)
        // init and click_fun use synthetic view references, so they must run after setContentView
        // has inflated the layout.
        init()
        click_fun()
        // Starts the token fetch without waiting for it, so a very fast login can still send an
        // empty token.
        firebase_detail()
        // Returns true only when all four permissions are already granted; otherwise a system
        // request is raised and the outcome arrives later in onRequestPermissionsResult.
        if (checkAndRequestPermissions())
        {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                )
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CALL_PHONE
                )
                != PackageManager.PERMISSION_GRANTED) {
            }
        }
}
    
    private fun init() {
        Links.set_screenshot_data(this)
        val pref = getSharedPreferences("School App", 0)
        // The sign-up button and its caption become visible only when the stored "Is_student"
        // value equals "1"; a missing key yields "False" and leaves them as the layout defines
        // them.
        if (pref.getString("Is_student", "False") == "1") {
            btnsignup.visibility = View.VISIBLE
            txt_new_to_app_name.visibility = View.VISIBLE
        }
    }
    
    /**
     * Click Function
     * */
    private fun click_fun() {
        btnContinue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The visibility of password_li serves as the step marker. While it is hidden, the
                // click checks the mobile number; once it is visible, the click validates and logs
                // in. No code in this class hides it again.
                if (password_li.visibility == View.VISIBLE) {
                    validation()
                } else {
                    check_mobile()
                }
            }
        })
        forget_rel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens MobileVerificationActivity without finishing, so Back returns to this
                // screen.
                val intent = Intent(this@SignIn_Activity, MobileVerificationActivity::class.java)
                startActivity(intent)
            }
        })
        btnsignup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@SignIn_Activity, SignUp_Activity::class.java)
                startActivity(intent)
            }
        })
    }
    
    /**
     * Get Firebase Token
     * */
    private fun firebase_detail() {
        val instanceId = FirebaseInstanceId.getInstance()
        instanceId.instanceId
            .addOnSuccessListener(this, object : OnSuccessListener<InstanceIdResult> {
                override fun onSuccess(instanceIdResult: InstanceIdResult) {
                    fcm_token = instanceIdResult.token
                    Log.e("newToken", fcm_token)
                }
            })
    }
    
    /**
     * Check Mobile no is available or not
     * */
    private fun check_mobile() {
        // Only an empty field is rejected here; length and format are left to the server's check.
        if (et_Mobile.text.toString().length == 0) {
            clear_error()
            et_Mobile_error.text = resources.getString(R.string.mobile_error)
        } else {
            clear_error()
            api_calling_for_check_mobile()
        }
    }
    
    /**
     * Validation
     * */
    private fun validation() {
        // The checks run in order and stop at the first failure, so only one error shows at a
        // time.
        if (et_Mobile.text.toString().length == 0) {
            clear_error()
            et_Mobile_error.text = resources.getString(R.string.mobile_error)
        } else if (et_password.text.toString().length == 0) {
            clear_error()
            et_password_error.text = resources.getString(R.string.password_error)
        } else if (et_password.text.toString().length < 4) {
            clear_error()
            et_password_error.text = resources.getString(R.string.password_lenght_error)
        } else {
            clear_error()
            api_calling_for_login()
        }
    }
    
    /**
     * After validation this method is to hide the Error Text View
     * */
    private fun clear_error() {
        // Both labels are cleared before any new message is set, so an error from an earlier
        // attempt never stays beside the current one.
        et_Mobile_error.text = null
        et_password_error.text = null
    }
    
    /**
     * Api Calling for Login
     * */
    private fun api_calling_for_login() {
        // The device's ANDROID_ID goes into the request as its device identifier.
        val android_id = Settings.Secure.getString(
            getApplicationContext().getContentResolver(),
            Settings.Secure.ANDROID_ID
        )
        // The loading overlay is shown before the request, and every callback branch below hides
        // it again.
        loading_layout.visibility = View.VISIBLE
        // The arguments are sent in this order: device id, FCM token, the user_type field, the
        // constant "98", then the entered mobile number and password.
        ServiceCall.callLoginUser(
            this,
            android_id,
            fcm_token,
            user_type,
            "98",
            et_Mobile.text.toString(),
            et_password.text.toString()
        ).enqueue(object : Callback<SignInBaseResponse> {
            // Retrofit calls this on a network error or when the request or response cannot be
            // processed; the throwable's message is shown as-is.
            override fun onFailure(call: Call<SignInBaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }

            override fun onResponse(
                call: Call<SignInBaseResponse>,
                response: Response<SignInBaseResponse>
            ) {
                loading_layout.visibility = View.GONE
                // isSuccessful covers only HTTP 2xx codes; inside it, the body's success field
                // decides between storing the login and just showing the message.
                if (response.isSuccessful) {
                    // A null body or success field makes this comparison false, so such a reply
                    // takes the failure branch.
                    if (response.body()?.success?.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                        // Runs after the message is queued; store_data goes on to navigation and
                        // finishes this activity.
                        store_data(response)
                    } else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                    
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        main_layout,
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                    
                }
            }

        })
    }
    
      /*
     * Phone no verification*/
    private fun api_calling_for_check_mobile() {
        
        // Sends the constant "98" with the mobile number; the reply decides between revealing the
        // password step and moving to OTP verification.
        ServiceCall.callCheckUser(
            this,
            "98", et_Mobile.text.toString()
        ).enqueue(object : Callback<CheckNoBaseResponse> {
            override fun onFailure(call: Call<CheckNoBaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
            
            override fun onResponse(
                call: Call<CheckNoBaseResponse>,
                response: Response<CheckNoBaseResponse>
            ) {
                loading_layout.visibility = View.GONE
                if (response.isSuccessful) {
                    
                    // On success 1 the reported user type is kept, and the password field is
                    // revealed only when isUserExists is also 1; otherwise the screen stays on the
                    // mobile step.
                    if (response.body()?.success?.toInt() == 1) {
                        loading_layout.visibility = View.GONE
                        
                        user_type=response.body()!!.userType
                        if (response.body()!!.isUserExists.toInt() == 1){
                            password_li.visibility = View.VISIBLE
                        }
                    } else {
                        loading_layout.visibility = View.GONE
                        
                        // Any other success value passes the OTP from the reply to the
                        // verification screen.
                        move_signup_page(response.body()!!.getmOtp())
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(main_layout, "" + response.body()?.message, Snackbar.LENGTH_LONG)
                        .show()
                }
            }
        })
    }
    
    /**
     * Move To Signup Page
     * */
    private fun move_signup_page(otp: String) {
        // Starts VerificationActivity with three extras, "Reset_mpin", "OTP" and "Mobile_no",
        // without finishing this screen.
        val returnIntent = Intent(this, VerificationActivity::class.java)
        returnIntent.putExtra("Reset_mpin", "no")
        returnIntent.putExtra("OTP", otp)
        returnIntent.putExtra("Mobile_no", "" + et_Mobile.text.toString())
        startActivity(returnIntent)
        
    }
    
    /**
     * Store Data In Shared Preference and move home page
     * */
    private fun store_data(response: Response<SignInBaseResponse>) {
        // If the body, userData or useremail is null, calling toString() on that null gives the
        // text "null", and that text is what ends up stored under Email.
        val e_mail = "" + response.body()?.userData?.useremail.toString()
        Log.e("Data", "" + e_mail + " " + response.body()?.userData?.usercontactnumber)
        // This is the same "School App" file that init and move_next_page read; MODE_PRIVATE is 0,
        // the mode init passes.
        val sharedPreferences
                = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        
        editor.putString("FullName", response.body()?.userData?.userFullName)
        editor.putString("ContactNumber", response.body()?.userData?.usercontactnumber)
        editor.putString("Photo", response.body()?.userData?.userPhoto)
        editor.putString("Auth_ID", response.body()?.userData?.authId)
        editor.putString("Auth_Token", response.body()?.userData?.authToken)
        editor.putString("Ins_id", response.body()?.userData?.instituteId)
        editor.putString("Ifsc", response.body()?.userData?.ifscCode)
        editor.putString("Bank_Name", response.body()?.userData?.bankName)
        editor.putString("Bank_no", response.body()?.userData?.accountNumber)
        editor.putString("Email", "" + e_mail)
        editor.putString("User_Type", response.body()?.userData?.userType)
        // The popup code stored here as device_login is what move_next_page later reads to choose
        // the student route.
        editor.putString("device_login", response.body()?.getmPopup_code())
        // Both values are defaults: Is_Login is rewritten from the popup code below, and
        // screeshot_permission from the permission data when that data is present.
        editor.putString("Is_Login", "True")
        editor.putString("screeshot_permission","false")

        //Teacher&Student
        editor.putString("father_name", "" +response.body()?.userData?.getmUserFatherName().toString())
        // The "" + prefix turns a missing field into the text "null" instead of leaving the key
        // unset.
        editor.putString("mother_name", "" +response.body()?.userData?.getmUserMotherName())
        editor.putString("dob", "" +response.body()?.userData?.getmUserBirthDate())
        editor.putString("pincode", "" +response.body()?.userData?.getmUserPincode())
        editor.putString("addres", "" +response.body()?.userData?.getmUserAddress())
        editor.putString("u_name", "" +response.body()?.userData?.getmUserCollege())
        editor.putString("st_name", "" +response.body()?.userData?.getmUserStream())
        editor.putString("s_name", "" +response.body()?.userData?.getmUserSchool())
        editor.putString("xii_marks", "" +response.body()?.userData?.getmUser10Marks())
        editor.putString("x_marks", "" +response.body()?.userData?.getmUser12Marks())
        
        // singleDeviceCheck and the screenshot setting are written only when screenshotMode is
        // non-null; otherwise the earlier "false" default stays.
        if (response.body()!!.getmPermissionData().screenshotMode != null) {
            editor.putString("singleDeviceCheck", "" + response.body()?.getmPermissionData()!!.singleDeviceCheck)
            // "0" turns screenshots off and any other value turns them on.
            // Links.screeshot_permission is updated alongside the preference, so the running
            // process sees the change without reading preferences.
            if (response.body()!!.getmPermissionData().screenshotMode.equals("0")){
                editor.putString("screeshot_permission","false")
                Links.screeshot_permission=false
            }else{
                editor.putString("screeshot_permission","true")
                Links.screeshot_permission=true
            }
        }


        // Popup code "1" or "2" stores Is_Login as "False"; any other value, null included, stores
        // "True". For example, code "2" gives "False" and code "0" gives "True".
        if (response.body()?.getmPopup_code() == "1") {
            editor.putString("Is_Login", "False")
            
        }
        else{
            if (response.body()?.getmPopup_code() == "2") {
                editor.putString("Is_Login", "False")
                
            }
            else{
                editor.putString("Is_Login", "True")
            }
            
        }
        
        
        // commit writes synchronously before returning, and the values are already in the
        // preferences object that move_next_page reads next.
        editor.commit()
        
        move_next_page()
    }
    
    /**
     * Move To Home Page
     * */
    private fun move_next_page() {
        // The route is chosen from the values just stored, not from the response object.
        val sharedPreferences
                = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val user_type=sharedPreferences.getString("User_Type","")
        val singleDeviceCheck=sharedPreferences.getString("device_login","")
        // User_Type "4" goes to SecurityScreenActivity when device_login is "1" or "2", and to
        // HomeStudentActivity otherwise. "2" goes to HomeActivity, and any other value, including
        // an empty one, goes to HomeTeacherActivity. Every branch calls finish, so Back does not
        // return to sign-in.
        if (user_type == "4") {
            if (singleDeviceCheck == "1" || singleDeviceCheck == "2"){
                startActivity(Intent(this, SecurityScreenActivity::class.java))
                finish()
            }else {
                startActivity(Intent(this, HomeStudentActivity::class.java))
                finish()
            }
        }
        else if (user_type == "2") {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
        else{
            startActivity(Intent(this, HomeTeacherActivity::class.java))
            finish()
        }
        
        
    }
    
    /**
     * Reads the current state of each of the four permissions before deciding what to request.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val writePermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        
        val readPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        
        
        val camerPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
        
        val callPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CALL_PHONE
        )
        
//Permission list to take from user
        val listPermissionsNeeded = ArrayList<String>()
        
        
        //Adding permission in list because it is not granted
        if (camerPermission != PackageManager.PERMISSION_GRANTED) {
            // Missing permissions are added in a fixed order (camera, write, read, call), and only
            // those not yet granted are included.
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (callPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CALL_PHONE)
        }
        //If any permission above not allowed by user, this condition will
        //execute every time, else your else part will work
        if (!listPermissionsNeeded.isEmpty()) {
            // Asks only for the missing ones. For example, with camera already granted, three
            // permissions are requested. Returning false tells onCreate that the answer will come
            // later through the callback.
            ActivityCompat.requestPermissions(
                this,
                listPermissionsNeeded.toTypedArray(),
                REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }
    
    /**
     * Handles the answer to the request made in checkAndRequestPermissions, including requests
     * raised again from the dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        Log.e("Permission", "Permission callback called-------")
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                
                // Every entry starts as granted, so permissions left out of this request because
                // they were already granted still count as granted in the all-granted check.
                val perms = HashMap<String, Int>()
                // Initialize the map with all permissions
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.CALL_PHONE] = PackageManager.PERMISSION_GRANTED
                // Fill with actual results from user
                if (grantResults.size > 0) {
                    // permissions and grantResults are parallel arrays, so index i in one matches
                    // index i in the other.
                    for (i in permissions.indices)
                        perms[permissions[i]] = grantResults[i]
                    // Check for all permissions
                    if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.CALL_PHONE] == PackageManager.PERMISSION_GRANTED) {
                        Log.e("Permission", "sms & location services permission granted")
                        // process the normal flow
                        //else any one or more of the permissions are not granted
                    } else {
                        Log.e("Permission", "Some permissions are not granted ask again ")
                        
                        //permission is denied (this is the first time, when "never ask again" is not checked) so ask again explaining the usage of permission
                        // shouldShowRequestPermissionRationale will return true
                        //show the dialog or snackbar saying its necessary and try again otherwise proceed with setup.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                            showDialogOK("Storage and Camera Permission required for this app",
                                DialogInterface.OnClickListener { dialog, which ->
                                    when (which) {
                                        // OK calls checkAndRequestPermissions again, which raises
                                        // a new request and brings the flow back to this callback.
                                        DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                        DialogInterface.BUTTON_NEGATIVE ->
                                                // proceed with logic by disabling the related features or quit the app.
                                            {
                                                Snackbar.make(
                                                    main_layout,
                                                    "Go to settings and enable permissions",
                                                    Snackbar.LENGTH_LONG
                                                ).show()
                                                withDelay(3000L) {
                                                }
                                                finish()
                                            }
                                    }

                                })
                        } else {
                            //permission is denied (and never ask again is checked)
                            //shouldShowRequestPermissionRationale will return false
                            Snackbar.make(
                                main_layout,
                                "Go to settings and enable permissions",
                                Snackbar.LENGTH_LONG
                            ).show()
                            withDelay(1000L) {
                            }
                            finish()
                        }
                    }
                }
            }

        }

    }
    
    /**
     * Both buttons share one listener, which tells them apart through the which argument:
     * BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", okListener)
            .create()
            .show()
    }
    
    /**
     * The no-argument Handler binds to the looper of the calling thread, here the main thread, and
     * runs block after delay milliseconds.
     */
    fun withDelay(delay: Long = 1000L, block: () -> Unit) {
        Handler().postDelayed({
            block()
        }, delay)
    }
    
}
