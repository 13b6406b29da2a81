/*
 * Loads an institution's contact details and social links from a server and turns taps on them
 * into phone, mail and browser intents. onCreate sets up the window, then init starts the request
 * and click_fun attaches the tap listeners. The listeners read the four link fields, which stay
 * empty until set_data fills them from the first aboutUsData entry of a successful response. The
 * request's credentials come from the "School App" shared preferences. The loading layout is shown
 * while the call runs and is hidden on both response and failure.
 */
package com.telvezo.schoolmanagementsystem.Activity.Settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.AboutUs.AboutUsBaseResponse
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.activity_about_us.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AboutUsActivity : AppCompatActivity() {
    /**
     * Each link field is only overwritten by set_data when the matching link is non-null, so until
     * a response arrives a tap parses an empty string.
     */
    var youtube_link: String = ""
    var facebook_link: String = ""
    var website_link: String = ""
    var instagram_link: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView: View = getWindow().getDecorView()
        // Dark status bar icons on a light background.
        val uiOptions: Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.setSystemUiVisibility(uiOptions)
        // Called in onCreate, so the slide animation applies to this screen's entry.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_about_us)
        // The request is started before the listeners exist, but its callback can only run after
        // onCreate returns, so set_data never races the listener setup.
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        api_calling_for_list_about_us()
    }

    private fun click_fun() {
        ivBack.setOnClickListener {
            finish()
        }
        call_txt.setOnClickListener {
            try {
                // Empty text means no phone number has been loaded, so no call is placed;
                // ACTION_CALL needs the CALL_PHONE permission, and the SecurityException thrown
                // without it is swallowed here.
                if (call_txt.text.toString().length != 0) {
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:" + call_txt.text.toString())
                    startActivity(intent)
                }
            } catch (e: Exception) {

            }
        }
        mail_txt.setOnClickListener {
            try {
                if (mail_txt.text.toString().length != 0) {
                    // The recipient goes in as a one-element array because EXTRA_EMAIL expects a
                    // String array; the chooser lets the user pick the sending app.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mail_txt.text.toString()))
                    intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                    intent.putExtra(Intent.EXTRA_TEXT, "")
                    intent.type = "plain/text"
                    startActivity(Intent.createChooser(intent, ""))
                }
            } catch (e: java.lang.Exception) {
            }
        }
        youtube_txt.setOnClickListener {
            try {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(youtube_link.toString()))
                startActivity(i)
            } catch (e: Exception) {
            }
        }
        facebook_txt.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(facebook_link.toString()))
                startActivity(intent)
            } catch (e: Exception) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(facebook_link.toString()))
                startActivity(Intent.createChooser(browserIntent, ""))
            }
        }
        telegram_txt.setOnClickListener {
            try {
                // This view opens instagram_link, and set_data ties its visibility to whether
                // instagramLink is present.
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(instagram_link.toString()))
                startActivity(i)
            } catch (e: Exception) {
            }
        }
        website_txt.setOnClickListener {
            try {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(website_link.toString()))
                startActivity(i)
            } catch (e: Exception) {
            }
        }
    }

    private fun api_calling_for_list_about_us() {
        loading_layout.visibility = View.VISIBLE
        // Every missing key falls back to an empty string, so the request is still sent without
        // stored credentials.
        val settings = getSharedPreferences("School App", MODE_PRIVATE)
        val auth_id = settings.getString("Auth_ID", "")
        val auth_token = settings.getString("Auth_Token", "")
        val user_type = settings.getString("User_Type", "")
        val ins_id = settings.getString("Ins_id", "")
        val call: Call<AboutUsBaseResponse> =
            ServiceCall.callAboutUsDetail(
                this,
                auth_id,
                auth_token,
                user_type,
                ins_id,
            )

        // enqueue runs the request off the main thread, and Retrofit delivers these callbacks on
        // the Android main thread, so the views can be touched directly.
        call.enqueue(object : Callback<AboutUsBaseResponse> {
            override fun onResponse(
                call: Call<AboutUsBaseResponse>,
                response: Response<AboutUsBaseResponse>
            ) {
                loading_layout.visibility = View.GONE
                // HTTP success alone is not enough; the body's success flag must equal 1 before
                // any data is shown, and a body saying 0 only gets its message displayed.
                if (response.isSuccessful) {
                    if (response.body()?.success?.toInt() == 1) {
                        // String concatenation turns a null message into the text "null" instead
                        // of throwing.
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                        set_data(response)
                    } else {
                        Snackbar.make(
                            main_layout,
                            "" + response.body()?.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        main_layout,
                        "" + response.body()?.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<AboutUsBaseResponse>, t: Throwable) {
                loading_layout.visibility = View.GONE
                // The throwable's message is shown as is, for example a timeout or no-network
                // error, again prefixed with "" so null prints as "null".
                Snackbar.make(main_layout, "" + t.message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun set_data(response: Response<AboutUsBaseResponse>) {
        // Only the first entry of aboutUsData is shown, and an empty list shows nothing; this
        // assumes a successful response carries a non-null body, otherwise it throws.
        if (response.body()!!.aboutUsData.isEmpty()) return
        // The string templates turn a null address, phone or email into the literal text "null".
        school_address_txt.text = "${response.body()!!.aboutUsData.get(0).address}"
        call_txt.text = "${response.body()!!.aboutUsData.get(0).phone}"
        mail_txt.text = "${response.body()!!.aboutUsData.get(0).email}"
        // The same pattern repeats for each link: a non-null value is stored and its view shown,
        // while null hides the view and leaves the old field value in place.
        if (response.body()!!.aboutUsData.get(0).youtubeLink != null) {
            youtube_link = response.body()!!.aboutUsData.get(0).youtubeLink.toString()
            youtube_txt.visibility = View.VISIBLE
        } else {
            youtube_txt.visibility = View.GONE
        }
        if (response.body()!!.aboutUsData.get(0).facebookLink != null) {
            facebook_link = response.body()!!.aboutUsData.get(0).facebookLink.toString()
            facebook_txt.visibility = View.VISIBLE
        } else {
            facebook_txt.visibility = View.GONE
        }
        if (response.body()!!.aboutUsData.get(0).websiteLink != null) {
            website_link = response.body()!!.aboutUsData.get(0).websiteLink.toString()
            website_txt.visibility = View.VISIBLE
        } else {
            website_txt.visibility = View.GONE
        }
        if (response.body()!!.aboutUsData.get(0).instagramLink != null) {
            instagram_link = response.body()!!.aboutUsData.get(0).instagramLink.toString()
            telegram_txt.visibility = View.VISIBLE
        } else {
            telegram_txt.visibility = View.GONE
        }
    }
}
