/*
 * Collects one delivery address and sends it to the goods server, either as a new entry or as a
 * change to the one passed in. The zip code and base address are filled only from
 * SearchAddressActivity's result, into text views. save checks every required field, builds a
 * Destination and picks the register or edit call by whether editItem exists. Both calls end in
 * done, which returns the saved record to the caller and closes, or on null shows the network
 * error toast and keeps the form.
 */
package com.telredex.app.lsj.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.telredex.app.lsj.cons.ServerResultCode
import com.telredex.app.lsj.data.GoodsApiService
import com.telredex.app.lsj.data.models.Destination
import com.telredex.app.lsj.data.models.EditDestinationResponse
import com.telredex.app.lsj.data.models.RegisterDestinationResponse
import com.telredex.app.lsj.util.SHA256Util
import com.telredex.app.lsj.util.signedCall
import com.telredex.app.pts.a.databinding.ActivityDestinationBinding
import com.telredex.app.pts.main.BaseActivity
import com.telredex.app.pts.util.Pref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable

/**
 * Adds a delivery address, or edits the one passed as "destinationItem"; the zip code comes from
 * the address search page. The saved address goes back to the caller as "destinationData".
 */
class DestinationActivity : BaseActivity() {
    private val viewBinding by lazy { ActivityDestinationBinding.inflate(layoutInflater) }
    /**
     * Null when the "destinationItem" extra is missing or is not a Destination; this null decides
     * both the title and which request save sends.
     */
    private val editItem by lazy { intent.getSerializableExtra("destinationItem") as? Destination }

    /**
     * Registered as a property so it exists before the activity is started, which
     * registerForActivityResult requires.
     */
    private val addressResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data ?: return@registerForActivityResult
            if (result.resultCode == RESULT_OK) {
                viewBinding.tvZipCode.text = data.getStringExtra("zoneCode")
                // Joins the basic address with a non-empty building name, so "A" and "B" give "A
                // B". A null or empty building name leaves the basic address alone, and a null
                // basic address leaves only the building name.
                viewBinding.tvBaseAddress.text = listOfNotNull(data.getStringExtra("basicAddress"),
                    data.getStringExtra("buildingName")?.takeIf { it.isNotEmpty() }).joinToString(" ")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        viewBinding.imvBack.setOnClickListener { finish() }
        viewBinding.tvSearchZipCode.setOnClickListener {
            addressResult.launch(Intent(this, SearchAddressActivity::class.java))
        }
        // Prefills the form only when editing. The zip code and base address go into plain text
        // views because they change only through the search page.
        editItem?.let { item ->
            viewBinding.tvTitle.text = "배송지 수정"
            viewBinding.edtDestinationName.setText(item.shippingDstName)
            viewBinding.edtReceiverName.setText(item.name)
            fillPhone(item.phoneNumber1, viewBinding.edtPhoneNumber1, viewBinding.edtPhoneNumber2, viewBinding.edtPhoneNumber3)
            fillPhone(item.phoneNumber2, viewBinding.edtNumber1, viewBinding.edtNumber2, viewBinding.edtNumber3)
            viewBinding.tvZipCode.text = item.zipCode
            viewBinding.tvBaseAddress.text = item.address
            viewBinding.edtDetailAddress.setText(item.addressDetail)
            // A null baseDestination counts as unchecked.
            viewBinding.cbDefaultDestination.isChecked = item.baseDestination == true
        }
        viewBinding.btnSaveDestination.setOnClickListener { save() }
    }

    private fun fillPhone(phone: String?, vararg edits: EditText) {
        // Puts each dashed part into the box at the same index. Parts beyond the boxes are
        // dropped, boxes without a part are left untouched, and a null phone changes nothing.
        phone?.split("-")?.forEachIndexed { i, part -> edits.getOrNull(i)?.setText(part) }
    }

    /**
     * Gives the trimmed parts joined by dashes, or null if any box is empty, so "02", "123",
     * "4567" give "02-123-4567" while an empty middle box gives null.
     */
    private fun phone(vararg edits: EditText) =
        edits.map { it.text.toString().trim() }.takeIf { parts -> parts.all { it.isNotEmpty() } }?.joinToString("-")

    /** Each required field shows its caption when empty, and nothing is sent. */
    private fun save() {
        val name = viewBinding.edtDestinationName.text.toString().trim()
        val receiver = viewBinding.edtReceiverName.text.toString().trim()
        val phone1 = phone(viewBinding.edtPhoneNumber1, viewBinding.edtPhoneNumber2, viewBinding.edtPhoneNumber3)
        val address = viewBinding.tvBaseAddress.text.toString()
        val zipCode = viewBinding.tvZipCode.text.toString()
        // All captions are set before the check, so every empty field shows its caption at once
        // and captions from an earlier attempt are hidden.
        viewBinding.tvDestinationNameCaption.visibility = if (name.isEmpty()) View.VISIBLE else View.GONE
        viewBinding.tvReceiverNameCaption.visibility = if (receiver.isEmpty()) View.VISIBLE else View.GONE
        viewBinding.tvPhoneNumberCaption.visibility = if (phone1 == null) View.VISIBLE else View.GONE
        viewBinding.tvDestinationCaption.visibility = if (zipCode.isEmpty() || address.isEmpty()) View.VISIBLE else View.GONE
        if (name.isEmpty() || receiver.isEmpty() || phone1 == null || zipCode.isEmpty() || address.isEmpty()) {
            return
        }
        // The second number is optional and may be null. An edit keeps the item's id and
        // overShippingFee, while a new entry has a null id and a fee of 0.
        val destination = Destination(editItem?.id, address, viewBinding.edtDetailAddress.text.toString().trim(),
            viewBinding.cbDefaultDestination.isChecked, receiver, phone1,
            phone(viewBinding.edtNumber1, viewBinding.edtNumber2, viewBinding.edtNumber3), name, zipCode,
            editItem?.overShippingFee ?: 0, false, Pref.load(this, "login_account").toString())
        if (editItem == null) {
            signedCall { now, mac -> GoodsApiService.retrofit.registerDestination(destination, now, SHA256Util.apiKey, mac) }
                .enqueue(object : Callback<RegisterDestinationResponse> {
                    // Counts only with the success code and a registerDestination record; anything
                    // else goes to done(null).
                    override fun onResponse(call: Call<RegisterDestinationResponse>, response: Response<RegisterDestinationResponse>) =
                        done(response.body()?.takeIf { it.code == ServerResultCode.SERVER_CODE_SUCCESS }?.destinationData?.registerDestination)
                    override fun onFailure(call: Call<RegisterDestinationResponse>, t: Throwable) = done(null)
                })
        } else {
            signedCall { now, mac -> GoodsApiService.retrofit.editDestination(destination, now, SHA256Util.apiKey, mac) }
                .enqueue(object : Callback<EditDestinationResponse> {
                    override fun onResponse(call: Call<EditDestinationResponse>, response: Response<EditDestinationResponse>) =
                        done(response.body()?.takeIf { it.code == ServerResultCode.SERVER_CODE_SUCCESS }?.destinationData?.changeDestination)
                    override fun onFailure(call: Call<EditDestinationResponse>, t: Throwable) = done(null)
                })
        }
    }

    private fun done(saved: Destination?) {
        if (saved == null) {
            Toast.makeText(this, "일시적인 네트워크 장애입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
            return
        }
        // The cast selects putExtra's Serializable overload; the caller reads the record under
        // "destinationData".
        setResult(Activity.RESULT_OK, Intent().putExtra("destinationData", saved as Serializable))
        finish()
    }
}
