// Stand-in for the YY app's channel states.
package com.yymobile.core.channel

enum class ChannelState { No_Channel, In_Channel }
