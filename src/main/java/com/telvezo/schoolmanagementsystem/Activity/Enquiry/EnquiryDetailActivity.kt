/*
 * Shows one enquiry picked from a shared list, loads its details from the server, and lets the
 * user delete it or contact the enquirer by phone call, WhatsApp or SMS. onCreate sets the window
 * flags and layout, then init reads the intent extras into fields that both API methods use to
 * look up the enquiry id in Links.all_list or Links.today_list. Each request reads credentials
 * from the "School App" shared preferences, shows loading_layout until its callback runs, and
 * reports the server message in a Snackbar. The three contact buttons read the number from
 * et_Mobile, which set_data fills after a successful fetch.
 */
package com.telvezo.schoolmanagementsystem.Activity.Enquiry

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse
import com.telvezo.schoolmanagementsystem.Network.model.GetInquiryDetail.GetInquiryDetailBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R

import java.net.URLEncoder

import kotlinx.android.synthetic.main.activity_enquiry_detail.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnquiryDetailActivity : AppCompatActivity() {

    /**
     * Index into whichever shared list Type selects; set once by init from the "selected_pos"
     * extra.
     */
    var Selected_pos: Int = 0
    /**
     * "all" selects Links.all_list; any other value, including an empty one, selects
     * Links.today_list.
     */
    var Type: String = ""
    /**
     * Assigned again at the start of each request, so it always matches the current Selected_pos
     * and Type.
     */
    var inquiry_id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val decorView: View = getWindow().getDecorView()
// dark status bar icons
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)


        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // The layout must be inflated before init and click_fun, because both use the synthetic
        // view references from it.
        setContentView(R.layout.activity_enquiry_detail)

        init()
        click_fun()

    }

    private fun init() {

        Links.set_screenshot_data(this)

        // The caller must send this extra as a numeric string, because a missing or non-numeric
        // value makes toInt throw.
        Selected_pos = intent.getStringExtra("selected_pos").toString().toInt()
        Type = intent.getStringExtra("type").toString()

        // The fetch starts only after Selected_pos and Type are set, because it reads both.
        api_calling_for_get_inquiry_detail()

    }

    private fun click_fun() {

        ivBack.setOnClickListener(View.OnClickListener {

            finish()
        });

        delete_enquiry_rel.setOnClickListener(View.OnClickListener {

            api_calling_for_delete_inquiry_detail()
        })

        phone_fab.setOnClickListener(View.OnClickListener {

            try {
                // An empty number field does nothing. ACTION_CALL needs the CALL_PHONE permission;
                // without it, startActivity throws and the catch below swallows the exception.
                if (et_Mobile.text.toString().length != 0) {
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:" + et_Mobile.text.toString())
                    startActivity(intent)
                }
            }catch (e: Exception)
            {

            }

        })

        whatapp_fab.setOnClickListener(View.OnClickListener {

            if (et_Mobile.text.toString().length != 0) {

                try {
                    var message = "Hello..."
                    // The country code is always prepended to the field text, so "12345" becomes
                    // "+9112345".
                    var number = "+91" + et_Mobile.text.toString()
                    val pm: PackageManager = getPackageManager()
                    val sendIntent = Intent("android.intent.action.VIEW")

                    try {
                        val url = "https://api.whatsapp.com/send?phone=" + number + "&text=" + URLEncoder.encode(message, "UTF-8")
                        // Limiting the intent to the WhatsApp package keeps the chat link from
                        // opening in a browser.
                        sendIntent.setPackage("com.whatsapp")
                        sendIntent.data = Uri.parse(url)
                        // resolveActivity returns null when WhatsApp is not installed, and then
                        // the tap does nothing.
                        if (sendIntent.resolveActivity(pm) != null) {
                            startActivity(sendIntent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                }
            }

        })

        mes_fab.setOnClickListener(View.OnClickListener {

            if (et_Mobile.text.toString().length != 0) {

        try {
            val smsNumber = et_Mobile.text.toString()
            // The sms: URI opens the default messaging app with the number already filled in.
            val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$smsNumber"))
            smsIntent.putExtra("sms_body", android.R.id.message)
            startActivity(smsIntent)
        } catch (e: Exception) {
        }
            }

        })



    }


    private fun api_calling_for_get_inquiry_detail() {

        if (Type == "all")
        {
            // Selected_pos must be within the bounds of the chosen list; otherwise indexing throws
            // before any request is sent.
            inquiry_id = Links.all_list[Selected_pos].inquiryId
        }
        else
        {
            inquiry_id = Links.today_list[Selected_pos].inquiryId
        }

        loading_layout.visibility = View.VISIBLE

        val sharedPref = getSharedPreferences("School App", MODE_PRIVATE)

        // A missing key falls back to an empty string, so the request is still sent without
        // credentials.
        var auth_id = sharedPref.getString("Auth_ID", "")
        var auth_token: String? = sharedPref.getString("Auth_Token", "")
        var user_type: String? = sharedPref.getString("User_Type", "")
        var ins_id: String? = sharedPref.getString("Ins_id", "")

        // enqueue runs the request asynchronously, and Retrofit on Android delivers the callbacks
        // on the main thread, so they can update views directly.
        ServiceCall.callGetPerticularInquiryDetail(this, auth_id, auth_token,
            user_type, ins_id,inquiry_id)
            .enqueue(object : Callback<GetInquiryDetailBaseResponse> {
                override fun onResponse(call: Call<GetInquiryDetailBaseResponse>, response: Response<GetInquiryDetailBaseResponse>) {
                    loading_layout.visibility = View.GONE
                    if (response.isSuccessful) {

                        // The server reports its own status in the success field. Only "1" means
                        // the enquiry was found; any other value shows the server message instead.
                        if (response.body()?.success?.toInt() == 1) {
                            set_data(response)
                        } else {
                            Snackbar.make(
                                main_layout, "" + response.body()?.message,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Snackbar.make(
                            main_layout, "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()

                    }

                }

                override fun onFailure(call: Call<GetInquiryDetailBaseResponse>, t: Throwable) {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        main_layout, "" + t.message,
                        Snackbar.LENGTH_LONG
                    ).show()

                }

            })

    }

    private fun set_data(response: Response<GetInquiryDetailBaseResponse>) {

        // Assumes the body is non-null and inquiryData has at least one entry; only the first
        // entry is shown.
        et_Name.setText("" + response.body()!!.inquiryData[0].inquiryName)

        et_Mobile.setText("" + response.body()!!.inquiryData[0].inquiryPhone)

        et_address.setText("" + response.body()!!.inquiryData[0].inquiryAddress)

        et_your_quiry.setText("" + response.body()!!.inquiryData[0].query)
    }

    /**
     * Derives the id the same way as the fetch, so the enquiry that gets deleted is the one on
     * screen.
     */
    private fun api_calling_for_delete_inquiry_detail() {

        if (Type == "all")
        {
            inquiry_id = Links.all_list[Selected_pos].inquiryId
        }
        else
        {
            inquiry_id = Links.today_list[Selected_pos].inquiryId
        }

        loading_layout.visibility = View.VISIBLE

        val sharedPref = getSharedPreferences("School App", MODE_PRIVATE)

        var auth_id = sharedPref.getString("Auth_ID", "")
        var auth_token: String? = sharedPref.getString("Auth_Token", "")
        var user_type: String? = sharedPref.getString("User_Type", "")
        var ins_id: String? = sharedPref.getString("Ins_id", "")

        ServiceCall.callDeleteInquiryDetail(this, auth_id, auth_token,
            user_type, ins_id,inquiry_id)
            .enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    loading_layout.visibility = View.GONE
                    if (response.isSuccessful) {

                        // Runs on any HTTP-successful response, before the success flag is
                        // checked.
                        Links.present_student_list.clear()

                        if (response.body()?.success?.toInt() == 1) {

                            Snackbar.make(
                                main_layout, "" + response.body()?.message,
                                Snackbar.LENGTH_LONG
                            ).show()

                            // Closes the screen only when the server confirms the deletion; on a
                            // failure the user stays here.
                            finish()
                        } else {
                            Snackbar.make(
                                main_layout, "" + response.body()?.message,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Snackbar.make(
                            main_layout, "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()

                    }

                }

                // Called on network errors or when the response cannot be converted; the
                // throwable's message is shown as it is.
                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        main_layout, "" + t.message,
                        Snackbar.LENGTH_LONG
                    ).show()

                }

            })

    }

}
