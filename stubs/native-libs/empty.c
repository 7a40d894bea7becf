/*
 * Stand-in for the native libraries the app loads with System.loadLibrary ("c++_shared", "marsxlog"):
 * their Java sides are replaced by stand-ins in stubs/, so the libraries have nothing to do. The build
 * compiles this file into target/native/lib<name>.so for this machine, and the test and start JVMs
 * look there (java.library.path), so that the loads succeed as they do on a device.
 */
void stand_in_library(void) {}
