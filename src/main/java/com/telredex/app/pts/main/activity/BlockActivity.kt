/*
 * Shows an account-restriction notice whose icon and texts switch to the upload-only variant when
 * the blockLevel extra is 1. Otherwise the layout's own content stays. Back and the bottom button
 * both close the whole task, and tapping the email text opens an external inquiry page.
 */
package com.telredex.app.pts.main.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telredex.app.pts.a.R

class BlockActivity : AppCompatActivity() {
    /**
     * finishAffinity also closes the activities below this one, so the user cannot go back to the
     * screens behind the notice.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_block)

        // 차단타입 1 = 업로드만 제한
        if (intent != null && intent.getIntExtra("blockLevel", 2) == 1) {
            findViewById<ImageView>(R.id.alert_img).setBackgroundResource(R.drawable.ic_alert_gr)
            findViewById<TextView>(R.id.alert_title).setTextColor(Color.parseColor("#343339"))
            findViewById<TextView>(R.id.alert_subtitle).text = "회원님의 계정은 서비스 운영정책 위반으로\n테마 업로드 및 톡 글쓰기 기능이 제한됩니다. "
            findViewById<TextView>(R.id.alert_content).text = "업로드 제한 사유에 해당하는 행위는 다음과 같습니다.\n- 저작권에 위반되거나 유해 콘텐츠를 업로드\n- 부적절한 언행으로 타인에게 불편을 주는 글 게시"
        }


        // 메일 링크
        val stringText = "* 상기 내용에 대해 이의가 있거나 궁금하신 사항이 있으시<br />\"다면, 메일로 문의 주시기 바랍니다.<font color=\"#ff5572\"><u>문의하기</u></font>"
        // Html.fromHtml turns br into a line break and the font and u tags into a coloured,
        // underlined label.
        findViewById<TextView>(R.id.email).text = Html.fromHtml(stringText)
        findViewById<RelativeLayout>(R.id.bottom_btn).setOnClickListener {
            finishAffinity()
        }

        // The whole email view is the click target, not just the underlined label.
        findViewById<TextView>(R.id.email).setOnClickListener{
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://pf.kakao.com/_example")))
        }

    }
}
