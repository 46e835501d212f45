/*
 * Fills the edit fields from the customer with CustomerInfoActivity's shared helper and saves them
 * through that activity's saveCustomer. saveCustomer's completion block notifies the callback and
 * closes the dialog. The close icon dismisses without saving.
 */
package com.telredex.app.lsj.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telredex.app.lsj.data.models.Customer
import com.telredex.app.lsj.view.CustomerInfoActivity
import com.telredex.app.pts.a.databinding.DialogCustomerLayoutBinding

/**
 * The orderer's details as a dialog over the order screen; null opens it empty for a new customer.
 * The caller reloads the details through its callback once they are saved.
 */
class CustomerInfoDialogFragment(private val customer: Customer?) : DialogFragment() {
    interface ClickCallback {
        fun customerInfoCallback()
    }

    /**
     * Optional; when unset, a save still closes the dialog without notifying anyone.
     */
    private var callback: ClickCallback? = null

    fun setCallbackListener(listener: ClickCallback) {
        callback = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCustomerLayoutBinding.inflate(inflater, container, false)
        CustomerInfoActivity.fillCustomer(customer, binding.edtName, binding.edtPhoneNumber1,
            binding.edtPhoneNumber2, binding.edtPhoneNumber3, binding.edtEmail)
        binding.imvClose.setOnClickListener { dismiss() }
        binding.btnEditCustomerInfo.setOnClickListener {
            CustomerInfoActivity.saveCustomer(requireContext(), customer, binding.edtName, binding.edtPhoneNumber1,
                binding.edtPhoneNumber2, binding.edtPhoneNumber3, binding.edtEmail) {
                callback?.customerInfoCallback()
                // Lets the dismiss go ahead even when the fragment's state has already been saved.
                dismissAllowingStateLoss()
            }
        }
        return binding.root
    }
}
