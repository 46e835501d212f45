/*
 * Shows one goods image in full, loaded by Glide from the "imgUrl" intent extra, and closes when
 * the close button is tapped. onCreate sets the bound layout first, then initViews starts the
 * image load and bindViews wires the close button.
 */
package com.telredex.app.lsj.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.telredex.app.pts.a.databinding.ActivityGoodsPreviewBinding

class GoodsPreviewActivity : AppCompatActivity() {

    // binding
    private val viewBinding by lazy { ActivityGoodsPreviewBinding.inflate(layoutInflater) }

    // intent data
    private val imgUrl by lazy {
        intent.getStringExtra("imgUrl")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        initViews()
        bindViews()
    }

    private fun initViews(): ViewTarget<ImageView, Drawable> = with(viewBinding) {
        // A missing "imgUrl" extra shows a toast and calls finish().
        if (imgUrl == null) {
            Toast.makeText(this@GoodsPreviewActivity, "잘못된 접근입니다.", Toast.LENGTH_SHORT).show()
            finish()
        }
        // The ViewTarget that Glide returns for imvGoodsPreview becomes this method's return
        // value, and onCreate ignores it.
        Glide.with(root.context).load(imgUrl).into(imvGoodsPreview)
    }

    private fun bindViews() {
        // 이미지 미리보기 닫기.
        viewBinding.imvGoodsPreviewClose.setOnClickListener {
            finish()
        }
    }
}
