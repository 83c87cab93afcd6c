/*
 * Stand-in for the video engine's native side (libengine.so), which no registry serves: every native method of
 * module/video/engine (Live, OfflinePlay, EngineUtil) answers 0, null or nothing, so the rooms and players open
 * and stay without media; the engine never calls back.
 */

int Java_com_vallenix_android_module_video_engine_Live_answerQuestion(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_Live_applyMic(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_Live_cancelMic(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_Live_closeVideoCapture(void) { return 0; }
void Java_com_vallenix_android_module_video_engine_Live_dispose(void) { }
int Java_com_vallenix_android_module_video_engine_Live_enterRoom(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_Live_filterAudioStats(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_Live_filterMedia(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_Live_filterMic(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_Live_getSpeechInputLevel(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_Live_getSpeechOutputLevel(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_Live_init(void) { return 0; }
void Java_com_vallenix_android_module_video_engine_Live_invokeAsync(void) { }
void Java_com_vallenix_android_module_video_engine_Live_muteLocalMic(void) { }
int Java_com_vallenix_android_module_video_engine_Live_muteRemoteMic(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_Live_openVideoCapture(void) { return 0; }
void Java_com_vallenix_android_module_video_engine_Live_registerCallback(void) { }
long long Java_com_vallenix_android_module_video_engine_Live_sendChatMessage(void) { return 0; }
void Java_com_vallenix_android_module_video_engine_Live_setClientInfo(void) { }
void Java_com_vallenix_android_module_video_engine_Live_setMediaConfig(void) { }
int Java_com_vallenix_android_module_video_engine_Live_setNickname(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_Live_setOutputDataMute(void) { return 0; }
void Java_com_vallenix_android_module_video_engine_Live_startColtAudioStats(void) { }
int Java_com_vallenix_android_module_video_engine_Live_startTestMic(void) { return 0; }
void Java_com_vallenix_android_module_video_engine_Live_stopColtAudioStats(void) { }
int Java_com_vallenix_android_module_video_engine_Live_stopTestMic(void) { return 0; }
void Java_com_vallenix_android_module_video_engine_Live_unMuteLocalMic(void) { }
int Java_com_vallenix_android_module_video_engine_Live_unMuteRemoteMic(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_Live_zixiReportEnd(void) { return 0; }
long long Java_com_vallenix_android_module_video_engine_Live_create(void) { return 0; }
void * Java_com_vallenix_android_module_video_engine_EngineUtil_parseEpisodeMeta(void) { return 0; }
long long Java_com_vallenix_android_module_video_engine_OfflinePlay_create(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_OfflinePlay_closeMedia(void) { return 0; }
void Java_com_vallenix_android_module_video_engine_OfflinePlay_dispose(void) { }
int Java_com_vallenix_android_module_video_engine_OfflinePlay_enterVideoTrafficSavingMode(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_OfflinePlay_getPlayProgress(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_OfflinePlay_getSpeechOutputLevel(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_OfflinePlay_init(void) { return 0; }
void Java_com_vallenix_android_module_video_engine_OfflinePlay_invokeAsync(void) { }
int Java_com_vallenix_android_module_video_engine_OfflinePlay_openMedia(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_OfflinePlay_pause(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_OfflinePlay_play(void) { return 0; }
void Java_com_vallenix_android_module_video_engine_OfflinePlay_registerCallback(void) { }
void Java_com_vallenix_android_module_video_engine_OfflinePlay_registerStorageCallback(void) { }
int Java_com_vallenix_android_module_video_engine_OfflinePlay_seek(void) { return 0; }
void Java_com_vallenix_android_module_video_engine_OfflinePlay_setClientInfo(void) { }
int Java_com_vallenix_android_module_video_engine_OfflinePlay_setOutputDataMute(void) { return 0; }
int Java_com_vallenix_android_module_video_engine_OfflinePlay_setSpeed(void) { return 0; }
