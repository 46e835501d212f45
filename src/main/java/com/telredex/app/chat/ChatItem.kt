package com.telredex.app.chat

// name       : 채팅 유저 이름
// imgUrl     : 채팅 유저 프로필
// text        : 채팅 텍스트
// ViewType   : 왼쪽 / 오른쪽 / 가운데 (ViewType Object 에서 정의)
data class ChatItem(val name : String,val imgUrl : String, val text : String, val ViewType : Int)
