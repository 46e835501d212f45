/*
 * Lets a user spend jellies on a free membership voucher and then refreshes the locally cached
 * wallet. A click on sevenDayFree checks the cached grade and jelly count from Pref and shows a
 * purchase popup. On confirmation, purchaseVoucher posts the user token to the purchase API, and
 * its response handler then calls getWallet, which writes the server's wallet and membership
 * fields back into Pref.
 */
package com.telredex.app.lsj.view.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telredex.app.iad.SubscriptionActivity
import com.telredex.app.pts.a.R
import com.telredex.app.pts.a.databinding.VoucherlistFragmentBinding
import com.telredex.app.pts.httpmethod.PurchaseApi
import com.telredex.app.pts.httpmethod.WalletApi
import com.telredex.app.pts.main.BaseFragment
import com.telredex.app.pts.main.activity.Voucher_list_Activity
import com.telredex.app.pts.popup.CustomPopup
import com.telredex.app.pts.util.FirebaseAnalyticsTracker
import com.telredex.app.pts.util.Pref
import com.telredex.packet.iad.Packet
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.HashMap

class VoucherChargeFragment : BaseFragment() {
    /**
     * Holds the binding only between onCreateView and onDestroy; viewBinding throws if it is read
     * outside that span.
     */
    private var _viewBinding: VoucherlistFragmentBinding? = null
    private val viewBinding get() = _viewBinding!!

    private var onNoJellyClickListener: OnNoJellyClickListener? = null

    /**
     * Callback with a single onclick hook; setOnNoJellyClickListener stores it and replaces any
     * earlier listener.
     */
    interface OnNoJellyClickListener {
        fun onclick()
    }

    fun setOnNoJellyClickListener(listener: OnNoJellyClickListener) {
        this.onNoJellyClickListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = VoucherlistFragmentBinding.inflate(inflater, container, false)
        bindViews()
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _viewBinding = null
    }

    private fun bindViews() {
        viewBinding.membershipBtn.setOnClickListener {
            startActivity(Intent(activity, SubscriptionActivity::class.java))
        }

        // Grade PLUS or FREE counts as already a member and only shows a toast; any other grade
        // moves on to the jelly check.
        viewBinding.sevenDayFree.setOnClickListener {
            if (Pref.load(context, "pref_grade") != "PLUS" && Pref.load(
                    context,
                    "pref_grade"
                ) != "FREE"
            ) {
                val curJelly: Int = (Pref.load(context, "pref_jelly")) as Int

                // Exactly 150 jellies is enough: with 150 the popup opens, with 149 the charge
                // toast is shown instead.
                if (150 <= curJelly) {
                    CustomPopup.showPurchasePopup(
                        requireActivity(),
                        150,
                        2,
                        object : CustomPopup.OnPurchasePopupListener {
                            // Confirming the popup starts the server purchase; the popup's price
                            // value is not forwarded.
                            override fun onPurchase(price: Int) {
                                purchaseVoucher()
                            }

                            override fun onAd() {
                            }
                        })
                } else {
                    Toast.makeText(context, "젤리 충전 후 이용할 수 있습니다.", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.already_membership),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    internal fun purchaseVoucher() {
        // Retrofit tries converters in the order added, so String results go through the scalars
        // converter and JsonObject results fall through to Gson.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl("https://server.example:8443")
            .addConverterFactory(ScalarsConverterFactory.create()) //String형 추가
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val params = HashMap<String, String>()
        params["userToken"] = (Pref.load(context, "login_account")) as String
        params["osType"] = "AOS"

        // The body is the JSON object {"userToken": <login_account>, "osType": "AOS"} sent as
        // UTF-8 application/json.
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSONObject(params as Map<*, *>).toString()
        )
        val apiPuchase = retrofit.create(PurchaseApi::class.java)
        apiPuchase.FreeMembership_purchase(body).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Retrofit leaves body() null for non-2xx responses; that case shows the
                // already-member toast and returns before getWallet, so the cached wallet is not
                // refreshed.
                val jsonObject = response.body() ?: run {
                    Toast.makeText(context, context!!.getString(R.string.already_membership), Toast.LENGTH_SHORT).show()
                    return
                }

                val code: Int = jsonObject.getAsJsonPrimitive("code").asInt
                // Code 2000 is the success case: the voucher list opens with
                // FLAG_ACTIVITY_SINGLE_TOP, reusing an instance already on top, and the join is
                // logged under FREE.
                if (code == 2000) {
                    val intent = Intent(context, Voucher_list_Activity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    context!!.startActivity(intent)
                    Toast.makeText(
                        context,
                        context!!.getString(R.string.purchase_done),
                        Toast.LENGTH_SHORT
                    ).show()
                    FirebaseAnalyticsTracker.JOIN_GROUP(context, "FREE")
                } else {
                    // Other codes are appended to the failure text, so a code of 4001 ends the
                    // toast with 4001.
                    Toast.makeText(
                        context,
                        context!!.getString(R.string.charged_toast_fail) + code,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Runs after both success and error codes so the cached jellies and grade match
                // the server.
                getWallet()
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("error", t.message.toString())
            }
        })
    }

    /**
     * Fetches the wallet for the stored login account and copies its jelly count and membership
     * fields into Pref.
     */
    private fun getWallet() {
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl("https://server.example:8443")
            .addConverterFactory(ScalarsConverterFactory.create()) //String형 추가
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val gson = Gson()
        val user = Pref.load(context, "login_account") as String

        val registurl = retrofit.create(
            WalletApi::class.java
        )
        registurl.getWallet(user).enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                // A null body returns before any Pref write and leaves the old values; otherwise
                // only the data object is mapped onto Packet.IosRegist.
                val iosRRegist: Packet.IosRegist = gson.fromJson(
                    (response.body() ?: return).getAsJsonObject("data"),
                    Packet.IosRegist::class.java
                )
                // These are the keys the sevenDayFree handler reads back, so this refresh decides
                // the next grade and jelly check.
                Pref.save(context, "pref_jelly", iosRRegist.wallet.jellies)
                Pref.save(context, "pref_grade", iosRRegist.wallet.membership.grade)
                Pref.save(context, "pref_role", iosRRegist.wallet.membership.role)
                Pref.save(
                    context,
                    "pref_experienced",
                    iosRRegist.wallet.membership.experienced
                )
                Pref.save(
                    context,
                    "pref_autorenwing",
                    iosRRegist.wallet.membership.autoRenewing
                )
            }

            // Network failures are only logged; Pref keeps its previous values.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Log.d("error", t.message.toString())
            }
        })
    }
}
