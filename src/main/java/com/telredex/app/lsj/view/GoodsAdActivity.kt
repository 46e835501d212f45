/*
 * Promotional screen offering three actions: the close icon finishes it, the tvBuyJelly text opens
 * IadMainActivity_new, and the goods button opens PTSGoodsCommerceActivity. Neither launch calls
 * finish(), so this screen stays on the back stack and reappears when the user returns.
 */
package com.telredex.app.lsj.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telredex.app.pts.a.databinding.ActivityGoodsAdBinding

class GoodsAdActivity : AppCompatActivity() {
    private val viewBinding by lazy { ActivityGoodsAdBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        bindViews()
    }

    private fun bindViews() {
        viewBinding.imvClose.setOnClickListener {
            finish()
        }

        viewBinding.tvBuyJelly.setOnClickListener {
            val intent = Intent(this, IadMainActivity_new::class.java)
            startActivity(intent)
        }

        viewBinding.btnGoods.setOnClickListener {
            val intent = Intent(this, PTSGoodsCommerceActivity::class.java)
            startActivity(intent)
        }
    }
}
