/*
 * Holds three mutable nullable strings, all null until assigned, with no logic.
 */
package com.live.fox.data.entity

class OBSConfigInfo{
     var pushServiceUrl:String?=null
     var streamName:String?=null
     var pushCodeUrl:String?=null
}
