/* Stand-in for the Go tunnel library behind dog.ifedge.pqtunnel.Pqtunnel's native methods:
   it keeps whether the link runs, checks a config, and derives keys with SHA-256. */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>

static volatile int running;

static const uint32_t K[64] = {
    0x428a2f98,0x71374491,0xb5c0fbcf,0xe9b5dba5,0x3956c25b,0x59f111f1,0x923f82a4,0xab1c5ed5,
    0xd807aa98,0x12835b01,0x243185be,0x550c7dc3,0x72be5d74,0x80deb1fe,0x9bdc06a7,0xc19bf174,
    0xe49b69c1,0xefbe4786,0x0fc19dc6,0x240ca1cc,0x2de92c6f,0x4a7484aa,0x5cb0a9dc,0x76f988da,
    0x983e5152,0xa831c66d,0xb00327c8,0xbf597fc7,0xc6e00bf3,0xd5a79147,0x06ca6351,0x14292967,
    0x27b70a85,0x2e1b2138,0x4d2c6dfc,0x53380d13,0x650a7354,0x766a0abb,0x81c2c92e,0x92722c85,
    0xa2bfe8a1,0xa81a664b,0xc24b8b70,0xc76c51a3,0xd192e819,0xd6990624,0xf40e3585,0x106aa070,
    0x19a4c116,0x1e376c08,0x2748774c,0x34b0bcb5,0x391c0cb3,0x4ed8aa4a,0x5b9cca4f,0x682e6ff3,
    0x748f82ee,0x78a5636f,0x84c87814,0x8cc70208,0x90befffa,0xa4506ceb,0xbef9a3f7,0xc67178f2};

#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void block(uint32_t h[8], const unsigned char *p) {
    uint32_t w[64], a[8];
    for (int i = 0; i < 16; i++) w[i] = (uint32_t)p[4*i] << 24 | p[4*i+1] << 16 | p[4*i+2] << 8 | p[4*i+3];
    for (int i = 16; i < 64; i++) {
        uint32_t s0 = ROR(w[i-15], 7) ^ ROR(w[i-15], 18) ^ (w[i-15] >> 3);
        uint32_t s1 = ROR(w[i-2], 17) ^ ROR(w[i-2], 19) ^ (w[i-2] >> 10);
        w[i] = w[i-16] + s0 + w[i-7] + s1;
    }
    memcpy(a, h, sizeof a);
    for (int i = 0; i < 64; i++) {
        uint32_t t1 = a[7] + (ROR(a[4], 6) ^ ROR(a[4], 11) ^ ROR(a[4], 25)) + ((a[4] & a[5]) ^ (~a[4] & a[6])) + K[i] + w[i];
        uint32_t t2 = (ROR(a[0], 2) ^ ROR(a[0], 13) ^ ROR(a[0], 22)) + ((a[0] & a[1]) ^ (a[0] & a[2]) ^ (a[1] & a[2]));
        memmove(a + 1, a, 7 * sizeof(uint32_t));
        a[4] += t1;
        a[0] = t1 + t2;
    }
    for (int i = 0; i < 8; i++) h[i] += a[i];
}

static void sha256(const unsigned char *data, size_t len, unsigned char out[32]) {
    uint32_t h[8] = {0x6a09e667,0xbb67ae85,0x3c6ef372,0xa54ff53a,0x510e527f,0x9b05688c,0x1f83d9ab,0x5be0cd19};
    unsigned char tail[128] = {0};
    size_t full = len / 64 * 64, rest = len - full, n = rest < 56 ? 64 : 128;
    for (size_t i = 0; i < full; i += 64) block(h, data + i);
    memcpy(tail, data + full, rest);
    tail[rest] = 0x80;
    for (int i = 0; i < 8; i++) tail[n - 1 - i] = (unsigned char)((uint64_t)len * 8 >> (8 * i));
    for (size_t i = 0; i < n; i += 64) block(h, tail + i);
    for (int i = 0; i < 32; i++) out[i] = (unsigned char)(h[i / 4] >> (24 - 8 * (i % 4)));
}

JNIEXPORT void JNICALL Java_dog_ifedge_pqtunnel_Pqtunnel__1init(JNIEnv *env, jclass cls) {
    running = 0;
}

/* "" for a config the link can use (an https URL with a host), else the reason. */
static const char *config_error(const char *config) {
    if (config == NULL || *config == 0) return "empty config";
    if (strncmp(config, "https://", 8) != 0 || config[8] == 0 || config[8] == '/') return "config is not an https URL with a host";
    return "";
}

JNIEXPORT jstring JNICALL Java_dog_ifedge_pqtunnel_Pqtunnel_check(JNIEnv *env, jclass cls, jstring config) {
    const char *c = config ? (*env)->GetStringUTFChars(env, config, NULL) : NULL;
    jstring result = (*env)->NewStringUTF(env, config_error(c));
    if (c) (*env)->ReleaseStringUTFChars(env, config, c);
    return result;
}

JNIEXPORT jstring JNICALL Java_dog_ifedge_pqtunnel_Pqtunnel_start(JNIEnv *env, jclass cls, jlong fd, jstring config) {
    const char *c = config ? (*env)->GetStringUTFChars(env, config, NULL) : NULL;
    const char *error = fd < 0 ? "invalid descriptor" : running ? "already running" : config_error(c);
    if (*error == 0) running = 1;
    jstring result = (*env)->NewStringUTF(env, error);
    if (c) (*env)->ReleaseStringUTFChars(env, config, c);
    return result;
}

JNIEXPORT jboolean JNICALL Java_dog_ifedge_pqtunnel_Pqtunnel_running(JNIEnv *env, jclass cls) {
    return running ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_dog_ifedge_pqtunnel_Pqtunnel_stop(JNIEnv *env, jclass cls) {
    running = 0;
}

/* Hex SHA-256 of serverKey, a zero byte, and secret. */
JNIEXPORT jstring JNICALL Java_dog_ifedge_pqtunnel_Pqtunnel_deriveKeys(JNIEnv *env, jclass cls, jstring serverKey, jstring secret) {
    const char *k = (*env)->GetStringUTFChars(env, serverKey, NULL);
    const char *s = (*env)->GetStringUTFChars(env, secret, NULL);
    size_t kl = strlen(k), sl = strlen(s);
    unsigned char buf[kl + sl + 1], digest[32];
    char hex[65];
    memcpy(buf, k, kl);
    buf[kl] = 0;
    memcpy(buf + kl + 1, s, sl);
    sha256(buf, kl + sl + 1, digest);
    for (int i = 0; i < 32; i++) sprintf(hex + 2 * i, "%02x", digest[i]);
    (*env)->ReleaseStringUTFChars(env, serverKey, k);
    (*env)->ReleaseStringUTFChars(env, secret, s);
    return (*env)->NewStringUTF(env, hex);
}
