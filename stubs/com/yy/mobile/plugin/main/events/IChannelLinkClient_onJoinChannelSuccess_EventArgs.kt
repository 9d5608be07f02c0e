// Stand-in for the YY app's channel-joined event.
package com.yy.mobile.plugin.main.events

class IChannelLinkClient_onJoinChannelSuccess_EventArgs
