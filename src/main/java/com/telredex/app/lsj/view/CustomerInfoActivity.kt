/*
 * Shows and saves the orderer's details for the logged-in account. onCreate loads them through
 * fetchCustomer, keeps the result in customer and fills the form with fillCustomer. The save
 * button passes that same customer to saveCustomer, which registers new details when it is null
 * and edits them otherwise. The three helpers live in the companion object and take the context
 * and EditTexts as arguments, so they read no activity state. Every request goes through
 * signedCall, whose now and mac values are sent along with SHA256Util.apiKey.
 */
package com.telredex.app.lsj.view

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import com.telredex.app.lsj.cons.ServerResultCode
import com.telredex.app.lsj.data.GoodsApiService
import com.telredex.app.lsj.data.models.Customer
import com.telredex.app.lsj.data.models.CustomerInfoResponse
import com.telredex.app.lsj.data.models.EditCustomerInfoRequest
import com.telredex.app.lsj.data.models.PostResult
import com.telredex.app.lsj.data.models.SaveCustomerInfoRequest
import com.telredex.app.lsj.util.SHA256Util
import com.telredex.app.lsj.util.signedCall
import com.telredex.app.pts.a.databinding.ActivityCustomerInfoBinding
import com.telredex.app.pts.main.BaseActivity
import com.telredex.app.pts.util.Pref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The orderer's name, phone number and e-mail, kept by the goods server for orders.
 */
class CustomerInfoActivity : BaseActivity() {
    private val viewBinding by lazy { ActivityCustomerInfoBinding.inflate(layoutInflater) }
    /**
     * Null until fetchCustomer answers with a record; while it is null, saving takes the register
     * path rather than the edit one.
     */
    private var customer: Customer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        viewBinding.imvBack.setOnClickListener { finish() }
        viewBinding.btnEditCustomerInfo.setOnClickListener {
            saveCustomer(this, customer, viewBinding.edtName, viewBinding.edtPhoneNumber1,
                viewBinding.edtPhoneNumber2, viewBinding.edtPhoneNumber3, viewBinding.edtEmail) { finish() }
        }
        // The form stays empty until the answer arrives, and a save pressed before then still sees
        // customer as null.
        fetchCustomer(this) { found ->
            customer = found
            fillCustomer(found, viewBinding.edtName, viewBinding.edtPhoneNumber1,
                viewBinding.edtPhoneNumber2, viewBinding.edtPhoneNumber3, viewBinding.edtEmail)
        }
    }

    companion object {

        fun fetchCustomer(context: Context, done: (Customer?) -> Unit) {
            val user = Pref.load(context, "login_account").toString()
            signedCall { now, mac -> GoodsApiService.retrofit.getCustomerInfo(user, now, SHA256Util.apiKey, mac) }
                .enqueue(object : Callback<CustomerInfoResponse> {
                    override fun onResponse(call: Call<CustomerInfoResponse>, response: Response<CustomerInfoResponse>) {
                        // The body counts only when its code is SERVER_CODE_SUCCESS; a missing
                        // body, another code, or missing data or customer all give done(null).
                        done(response.body()?.takeIf { it.code == ServerResultCode.SERVER_CODE_SUCCESS }?.data?.customer)
                    }

                    // On failure done is never called, so customer keeps its current value.
                    override fun onFailure(call: Call<CustomerInfoResponse>, t: Throwable) {}
                })
        }

        fun fillCustomer(customer: Customer?, name: EditText, phone1: EditText, phone2: EditText, phone3: EditText, email: EditText) {
            customer ?: return
            name.setText(customer.userName)
            email.setText(customer.userEmail)
            // The stored number is split at dashes, so "010-1234-5678" gives three parts for the
            // three boxes; with no number the phone boxes are left as they are.
            val parts = customer.userPhoneNumber?.split("-") ?: return
            // getOrNull gives null for a missing part, which clears that box, so a two-part number
            // empties the third box; parts past the third are dropped.
            listOf(phone1, phone2, phone3).forEachIndexed { i, edit -> edit.setText(parts.getOrNull(i)) }
        }

        /** Saves a new customer or edits the existing one; an empty field is refused. */
        fun saveCustomer(context: Context, existing: Customer?, name: EditText, phone1: EditText, phone2: EditText,
                         phone3: EditText, email: EditText, done: () -> Unit) {
            // The order fixes the indexes used below: 0 is the name, 1 to 3 are the phone parts
            // and 4 is the e-mail.
            val fields = listOf(name, phone1, phone2, phone3, email).map { it.text.toString().trim() }
            if (fields.any { it.isEmpty() }) {
                Toast.makeText(context, "주문자 정보를 모두 입력해주세요.", Toast.LENGTH_SHORT).show()
                return
            }
            val user = Pref.load(context, "login_account").toString()
            // Rebuilt in the dashed form that fillCustomer splits, so "010", "1234" and "5678"
            // give "010-1234-5678".
            val phone = "${fields[1]}-${fields[2]}-${fields[3]}"
            signedCall { now, mac ->
                if (existing == null) GoodsApiService.retrofit.saveCustomerInfo(
                    SaveCustomerInfoRequest(user, fields[0], phone, fields[4]), now, SHA256Util.apiKey, mac)
                else GoodsApiService.retrofit.editCustomerInfo(
                    EditCustomerInfoRequest(user, fields[0], phone, fields[4]), now, SHA256Util.apiKey, mac)
            }.enqueue(object : Callback<PostResult> {
                override fun onResponse(call: Call<PostResult>, response: Response<PostResult>) {
                    // done runs only on the success code; a missing body or any other code shows
                    // the network error toast.
                    if (response.body()?.code == ServerResultCode.SERVER_CODE_SUCCESS) done()
                    else Toast.makeText(context, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                }

                override fun onFailure(call: Call<PostResult>, t: Throwable) {
                    Toast.makeText(context, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                }
            })
        }
    }
}
