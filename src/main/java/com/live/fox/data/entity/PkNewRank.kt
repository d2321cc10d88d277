package com.live.fox.data.entity

/**
 *     userId                   long
 *     userAvatar               string
 *     userNickName             string
 *     userSex                  string
 *     userLevel                int
 *     userScore                long
 *     rankHide                 int
 *     chatHide                 int
 *     roomHide                 int
 */
data class PkNewRank(
    val chatHide: Int,
    val rankHide: Int,
    val roomHide: Int,
    val userAvatar: String,
    val userId: Long,
    val userLevel: Int,
    val userNickName: String,
    val userScore: Long,
    val userSex: String
)
