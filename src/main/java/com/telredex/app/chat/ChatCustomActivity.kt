/*
 * Screen for writing a scripted chat: the user picks a speaker and a side, then types lines that
 * are appended to ChatItemList, which the ChatAdapter shares. An ItemTouchHelper built on the
 * adapter lets rows be dragged and swiped. Drags start through onStartDrag when a row's handle is
 * touched. The list starts with five center lines.
 */
package com.telredex.app.chat

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telredex.app.pts.a.R
import com.telredex.app.pts.user.AccountManager
import kotlinx.android.synthetic.main.activity_chat_custom.*

class ChatCustomActivity : AppCompatActivity(),
    ItemDragListener {

    // Avatar source for new messages; onCreate sets it to an empty string, and it is replaced only
    // when a user button is tapped.
    var selectUser_image_url : String? = null
    var ChatItemList = ArrayList<ChatItem>()
    // Side for new messages; starts at RIGHT_CONTENT and is cycled by change_viewtype.
    var setViewVal : Int = ViewType.RIGHT_CONTENT
    var selectUser_name : String = "홍길동"
    // Assigned in onCreate before the adapter can ask for a drag.
    private lateinit var itemTouchHelper : ItemTouchHelper


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_custom)

        selectUser_image_url = ""

        ChatItemList.add(ChatItem("","","나는 너에게...",ViewType.CENTER_CONTENT))
        ChatItemList.add(ChatItem("","","어떤 존재일까",ViewType.CENTER_CONTENT))


        ChatItemList.add(ChatItem("","","고민해본적 있니?",ViewType.CENTER_CONTENT))
        ChatItemList.add(ChatItem("","","쏴아아",ViewType.CENTER_CONTENT))
        ChatItemList.add(ChatItem("","","부서지는 파도소리가 차분하다",ViewType.CENTER_CONTENT))





        // The adapter receives this same list, so the send handler adds to ChatItemList directly
        // and then notifies the adapter.
        val adapter = ChatAdapter(this,ChatItemList,this)



        chat_recyclerView.adapter = adapter
        chat_recyclerView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)

        itemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback  (adapter))
        itemTouchHelper.attachToRecyclerView(chat_recyclerView)


        send.setOnClickListener {
            // Only an empty string is rejected, so whitespace-only input is still sent as a
            // message.
            if(chat_edit_text.text.toString() != ""){
                ChatItemList.add(ChatItem(selectUser_name,selectUser_image_url!!,chat_edit_text.text.toString(),setViewVal))
                chat_edit_text.setText("")
                // The full refresh rebinds the new last row, which onBindViewHolder fades in; the
                // scroll then brings that row into view.
                adapter.notifyDataSetChanged()
                chat_recyclerView.scrollToPosition(ChatItemList.size - 1)
            }else{
                Toast.makeText(this,"입력해주세요",Toast.LENGTH_LONG).show()
            }
        }

        change_viewtype.setOnClickListener {

            // Each tap moves RIGHT to LEFT, LEFT to CENTER and CENTER to RIGHT, and the label
            // names the side now chosen; BACKGROUND_CONTENT is never selected here.
            when(setViewVal){
                ViewType.CENTER_CONTENT ->{
                    setViewVal =  ViewType.RIGHT_CONTENT
                    change_viewtype.setText("오른쪽")
                }
                ViewType.LEFT_CONTENT ->{
                    setViewVal =  ViewType.CENTER_CONTENT
                    change_viewtype.setText("가운데")


                }
                ViewType.RIGHT_CONTENT ->{
                    setViewVal =  ViewType.LEFT_CONTENT
                    change_viewtype.setText("왼쪽")
                }
            }

        }

        user1.setOnClickListener {
            selectUser_name = "홍길동"
            // This speaker's image comes from AccountManager; the other two buttons use fixed web
            // images.
            selectUser_image_url = AccountManager.imagePath(this)

            this.set_name()
        }
        user2.setOnClickListener {
            selectUser_name = "김민준"
            selectUser_image_url = "https://www.topstarnews.net/news/photo/202001/718730_431150_811.png"
            this.set_name()

        }
        user3.setOnClickListener {
            selectUser_name = "박영희"
            selectUser_image_url = "https://i.pinimg.com/originals/a6/e2/7b/a6e27bde5a9894f68e930fa6f5e63b13.jpg"
            this.set_name()
        }

    }

    // Shows the chosen speaker's name after a fixed label prefix.
    private fun set_name(){
        txt_username.setText("설정 배역 : "+ selectUser_name)
    }

    // Called from the adapter when a row's handle is touched; the helper then drags that holder.
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }
}
