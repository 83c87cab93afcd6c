/*
 * Stand-in for the native libraries the app loads by name and that no registry serves: the video engine
 * (c++_shared, ffmpeg, truman_engine; engine.c stands in for libengine), MuPDF's mupdf_java and the OAID helper's msaoaidsec. The build
 * compiles this empty file once per name into target/native, so System.loadLibrary succeeds on this host;
 * the engines' native methods are not there.
 */
