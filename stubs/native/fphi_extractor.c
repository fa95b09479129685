/*
 * Stand-in for the face engine behind the extractor's native methods (libFPhi.Extractor), built
 * with gcc for the machine it runs on. It is not a face recognizer: it keeps the options it is
 * set and answers from the pixels it is given. The "face" is the box of the pixels that stand out
 * from the image's mean luma; its size gives the sample diagnostic, its luma pattern the templates
 * (8x8 grid, raw: 16x16 grid, or 8x8 when compressed, followed by the user tags), the offset of
 * its centroid the yaw and pitch, and a box that stops moving the stabilization. Only the natives
 * the app calls are here.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

typedef struct { jint x, y, w, h; } box;
typedef struct { jbyte *data; jint size; } bytes;

typedef struct {
    jint livenessTag, precision, mode, imageQuality, patternQuality, rawTemplates;
    jboolean rawCompressed, frontalOnly, smartROI, smartMinIOD;
    box roi;
    bytes userTags;
} options;

typedef struct { jfloat eyeGlassesScore, templateScore; } templateInfo;

typedef struct {
    box face; jboolean hasFace, faceAvailable;
    jint stabilized, scoreDiagnostic, finalDiagnostic, glasses, livenessIndex, occlusion, sample, validPatterns;
    jfloat facialScore, pitch, yaw;
    jint leftEye[2], rightEye[2]; jboolean hasLeftEye, hasRightEye, leftEyeAvailable, rightEyeAvailable;
    bytes template, templateRaw;
    templateInfo info;
} result;

typedef struct {
    jboolean streaming;
    options opts;
    jint samples, stableFrames;
    box last;
} extractor;

#define PTR(type, p) ((type *) (intptr_t) (p))
#define FN(cls, name) JNICALL Java_com_zaldedor_sdk_extractor_##cls##_##name

static void setBytes(JNIEnv *env, bytes *b, jbyteArray array) {
    free(b->data);
    b->data = NULL;
    b->size = 0;
    if (array != NULL) {
        b->size = (*env)->GetArrayLength(env, array);
        b->data = malloc(b->size > 0 ? b->size : 1);
        (*env)->GetByteArrayRegion(env, array, 0, b->size, b->data);
    }
}

static jbyteArray getBytes(JNIEnv *env, bytes *b) {
    if (b->data == NULL) return NULL;
    jbyteArray array = (*env)->NewByteArray(env, b->size);
    (*env)->SetByteArrayRegion(env, array, 0, b->size, b->data);
    return array;
}

static jobject newRectangle(JNIEnv *env, box *r) {
    jclass cls = (*env)->FindClass(env, "com/zaldedor/sdk/imaging/Rectangle");
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(IIII)V"), r->x, r->y, r->w, r->h);
}

static void readRectangle(JNIEnv *env, jobject obj, box *r) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    r->x = (*env)->GetIntField(env, obj, (*env)->GetFieldID(env, cls, "x", "I"));
    r->y = (*env)->GetIntField(env, obj, (*env)->GetFieldID(env, cls, "y", "I"));
    r->w = (*env)->GetIntField(env, obj, (*env)->GetFieldID(env, cls, "width", "I"));
    r->h = (*env)->GetIntField(env, obj, (*env)->GetFieldID(env, cls, "height", "I"));
}

static jobject newPoint(JNIEnv *env, jint *p) {
    jclass cls = (*env)->FindClass(env, "com/zaldedor/sdk/imaging/Point");
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(II)V"), p[0], p[1]);
}

static void readPoint(JNIEnv *env, jobject obj, jint *p) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    p[0] = (*env)->GetIntField(env, obj, (*env)->GetFieldID(env, cls, "x", "I"));
    p[1] = (*env)->GetIntField(env, obj, (*env)->GetFieldID(env, cls, "y", "I"));
}

static void throwExtractor(JNIEnv *env, jint code) {
    jclass cls = (*env)->FindClass(env, "com/zaldedor/sdk/extractor/ExtractorException");
    (*env)->Throw(env, (jthrowable) (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(I)V"), code));
}

static void freeResult(result *r) {
    free(r->template.data);
    free(r->templateRaw.data);
    free(r);
}

/* ---- ExtractionOptions: kept as set ---- */

#define OPT(name, field, jtype) \
    jtype FN(ExtractionOptions, nGet##name)(JNIEnv *env, jobject self, jlong p) { return PTR(options, p)->field; } \
    void FN(ExtractionOptions, nSet##name)(JNIEnv *env, jobject self, jlong p, jtype v) { PTR(options, p)->field = v; }

jlong FN(ExtractionOptions, nCreate)(JNIEnv *env, jobject self) {
    options *o = calloc(1, sizeof(options));
    o->rawTemplates = 1;
    return (jlong) (intptr_t) o;
}
jlong FN(ExtractionOptions, nCreate2)(JNIEnv *env, jobject self, jlong src) {
    options *o = malloc(sizeof(options));
    *o = *PTR(options, src);
    o->userTags.data = NULL;
    setBytes(env, &o->userTags, getBytes(env, &PTR(options, src)->userTags));
    return (jlong) (intptr_t) o;
}
void FN(ExtractionOptions, nDestroy)(JNIEnv *env, jobject self, jlong p) {
    free(PTR(options, p)->userTags.data);
    free(PTR(options, p));
}
OPT(LivenessTag, livenessTag, jint)
OPT(LivenessDetectionPrecision, precision, jint)
OPT(ExtractionMode, mode, jint)
OPT(ImageQualityFilter, imageQuality, jint)
OPT(PatternQualityFilter, patternQuality, jint)
OPT(RawTemplates, rawTemplates, jint)
OPT(RawTemplatesCompressed, rawCompressed, jboolean)
OPT(FrontalFaceDetectorOnly, frontalOnly, jboolean)
OPT(SmartROI, smartROI, jboolean)
OPT(SmartMinIOD, smartMinIOD, jboolean)
void FN(ExtractionOptions, nSetUserTags)(JNIEnv *env, jobject self, jlong p, jbyteArray tags) {
    setBytes(env, &PTR(options, p)->userTags, tags);
}
jbyteArray FN(ExtractionOptions, nGetUserTags)(JNIEnv *env, jobject self, jlong p) {
    return getBytes(env, &PTR(options, p)->userTags);
}
void FN(ExtractionOptions, nSetROI)(JNIEnv *env, jobject self, jlong p, jobject roi) {
    readRectangle(env, roi, &PTR(options, p)->roi);
}
jobject FN(ExtractionOptions, nGetROI)(JNIEnv *env, jobject self, jlong p) {
    return newRectangle(env, &PTR(options, p)->roi);
}

/* ---- TemplateInfo ---- */

jlong FN(TemplateInfo, nCreate)(JNIEnv *env, jobject self) {
    return (jlong) (intptr_t) calloc(1, sizeof(templateInfo));
}
void FN(TemplateInfo, nDestroy)(JNIEnv *env, jobject self, jlong p) { free(PTR(templateInfo, p)); }
jfloat FN(TemplateInfo, nGetEyeGlassesScore)(JNIEnv *env, jobject self, jlong p) { return PTR(templateInfo, p)->eyeGlassesScore; }
void FN(TemplateInfo, nSetEyeGlassesScore)(JNIEnv *env, jobject self, jlong p, jfloat v) { PTR(templateInfo, p)->eyeGlassesScore = v; }
jfloat FN(TemplateInfo, nGetTemplateScore)(JNIEnv *env, jobject self, jlong p) { return PTR(templateInfo, p)->templateScore; }
void FN(TemplateInfo, nSetTemplateScore)(JNIEnv *env, jobject self, jlong p, jfloat v) { PTR(templateInfo, p)->templateScore = v; }

/* ---- ExtractionResult ---- */

#define RES(name, field, jtype) \
    jtype FN(ExtractionResult, nGet##name)(JNIEnv *env, jobject self, jlong p) { return PTR(result, p)->field; } \
    void FN(ExtractionResult, nSet##name)(JNIEnv *env, jobject self, jlong p, jtype v) { PTR(result, p)->field = v; }

jlong FN(ExtractionResult, nCreate)(JNIEnv *env, jobject self) {
    return (jlong) (intptr_t) calloc(1, sizeof(result));
}
void FN(ExtractionResult, nDestroy)(JNIEnv *env, jobject self, jlong p) { freeResult(PTR(result, p)); }
RES(FaceAvailable, faceAvailable, jboolean)
RES(FaceStabilizedStatus, stabilized, jint)
RES(FacialScore, facialScore, jfloat)
RES(FacialScoreDiagnostic, scoreDiagnostic, jint)
RES(FinalDiagnostic, finalDiagnostic, jint)
RES(GlassesDiagnostic, glasses, jint)
RES(LeftEyeAvailable, leftEyeAvailable, jboolean)
RES(RightEyeAvailable, rightEyeAvailable, jboolean)
RES(LivenessImageIndex, livenessIndex, jint)
RES(OcclusionDiagnostic, occlusion, jint)
RES(Pitch, pitch, jfloat)
RES(Yaw, yaw, jfloat)
RES(SampleDiagnostic, sample, jint)
RES(ValidPatterns, validPatterns, jint)
jobject FN(ExtractionResult, nGetFace)(JNIEnv *env, jobject self, jlong p) {
    return PTR(result, p)->hasFace ? newRectangle(env, &PTR(result, p)->face) : NULL;
}
void FN(ExtractionResult, nSetFace)(JNIEnv *env, jobject self, jlong p, jobject face) {
    readRectangle(env, face, &PTR(result, p)->face);
    PTR(result, p)->hasFace = JNI_TRUE;
}
jobject FN(ExtractionResult, nGetLeftEye)(JNIEnv *env, jobject self, jlong p) {
    return PTR(result, p)->hasLeftEye ? newPoint(env, PTR(result, p)->leftEye) : NULL;
}
void FN(ExtractionResult, nSetLeftEye)(JNIEnv *env, jobject self, jlong p, jobject eye) {
    readPoint(env, eye, PTR(result, p)->leftEye);
    PTR(result, p)->hasLeftEye = JNI_TRUE;
}
jobject FN(ExtractionResult, nGetRightEye)(JNIEnv *env, jobject self, jlong p) {
    return PTR(result, p)->hasRightEye ? newPoint(env, PTR(result, p)->rightEye) : NULL;
}
void FN(ExtractionResult, nSetRightEye)(JNIEnv *env, jobject self, jlong p, jobject eye) {
    readPoint(env, eye, PTR(result, p)->rightEye);
    PTR(result, p)->hasRightEye = JNI_TRUE;
}
jbyteArray FN(ExtractionResult, nGetTemplate)(JNIEnv *env, jobject self, jlong p) { return getBytes(env, &PTR(result, p)->template); }
void FN(ExtractionResult, nSetTemplate)(JNIEnv *env, jobject self, jlong p, jbyteArray v) { setBytes(env, &PTR(result, p)->template, v); }
jbyteArray FN(ExtractionResult, nGetTemplateRaw)(JNIEnv *env, jobject self, jlong p) { return getBytes(env, &PTR(result, p)->templateRaw); }
void FN(ExtractionResult, nSetTemplateRaw)(JNIEnv *env, jobject self, jlong p, jbyteArray v) { setBytes(env, &PTR(result, p)->templateRaw, v); }
jobject FN(ExtractionResult, nGetTemplateInfo)(JNIEnv *env, jobject self, jlong p) {
    templateInfo *info = malloc(sizeof(templateInfo));
    *info = PTR(result, p)->info;
    jclass cls = (*env)->FindClass(env, "com/zaldedor/sdk/extractor/TemplateInfo");
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(J)V"), (jlong) (intptr_t) info);
}
void FN(ExtractionResult, nSetTemplateInfo)(JNIEnv *env, jobject self, jlong p, jlong info) {
    PTR(result, p)->info = *PTR(templateInfo, info);
}

/* ---- Extractor ---- */

static void luma(const jbyte *image, jint format, jint width, jint x, jint y, float *out) {
    if (format == 0) {
        *out = (unsigned char) image[y * width + x];
    } else {
        const unsigned char *px = (const unsigned char *) image + 4 * (y * width + x);  /* A, R, G, B */
        *out = 0.299f * px[1] + 0.587f * px[2] + 0.114f * px[3];
    }
}

/* Mean luma of the cells of an n x n grid over the face box. */
static void grid(const jbyte *image, jint format, jint width, box *f, int n, jbyte *out) {
    for (int gy = 0; gy < n; gy++) {
        for (int gx = 0; gx < n; gx++) {
            float sum = 0, v;
            int count = 0;
            for (int y = f->y + gy * f->h / n; y < f->y + (gy + 1) * f->h / n; y++) {
                for (int x = f->x + gx * f->w / n; x < f->x + (gx + 1) * f->w / n; x++) {
                    luma(image, format, width, x, y, &v);
                    sum += v;
                    count++;
                }
            }
            out[gy * n + gx] = (jbyte) (count ? sum / count : 0);
        }
    }
}

static result *analyse(extractor *e, const jbyte *image, jint format, jint width, jint height) {
    result *r = calloc(1, sizeof(result));
    box area = { 0, 0, width, height };
    if (e->opts.roi.w > 0 && e->opts.roi.h > 0 && e->opts.roi.x + e->opts.roi.w <= width
            && e->opts.roi.y + e->opts.roi.h <= height) {
        area = e->opts.roi;
    }
    int step = area.w / 64 > 1 ? area.w / 64 : 1;
    double sum = 0, sum2 = 0;
    int count = 0;
    float v;
    for (int y = area.y; y < area.y + area.h; y += step) {
        for (int x = area.x; x < area.x + area.w; x += step) {
            luma(image, format, width, x, y, &v);
            sum += v;
            sum2 += v * v;
            count++;
        }
    }
    double mean = sum / count;
    double deviation = sqrt(fmax(0, sum2 / count - mean * mean));
    r->sample = 3;
    if (deviation < 8) {
        return r;
    }
    int minX = width, minY = height, maxX = -1, maxY = -1;
    double cx = 0, cy = 0;
    int hits = 0;
    for (int y = area.y; y < area.y + area.h; y += step) {
        for (int x = area.x; x < area.x + area.w; x += step) {
            luma(image, format, width, x, y, &v);
            if (fabs(v - mean) > deviation) {
                minX = x < minX ? x : minX;
                maxX = x > maxX ? x : maxX;
                minY = y < minY ? y : minY;
                maxY = y > maxY ? y : maxY;
                cx += x;
                cy += y;
                hits++;
            }
        }
    }
    if (hits == 0) {
        return r;
    }
    box f = { minX, minY, maxX - minX + step, maxY - minY + step };
    f.w = f.x + f.w > width ? width - f.x : f.w;
    f.h = f.y + f.h > height ? height - f.y : f.h;
    r->face = f;
    r->hasFace = r->faceAvailable = JNI_TRUE;
    r->leftEye[0] = f.x + f.w / 3;
    r->rightEye[0] = f.x + 2 * f.w / 3;
    r->leftEye[1] = r->rightEye[1] = f.y + 2 * f.h / 5;
    r->hasLeftEye = r->hasRightEye = r->leftEyeAvailable = r->rightEyeAvailable = JNI_TRUE;
    r->yaw = (float) ((cx / hits - (f.x + f.w / 2.0)) / f.w * 90);
    r->pitch = (float) ((cy / hits - (f.y + f.h / 2.0)) / f.h * 90);
    r->facialScore = (float) fmin(1, deviation / 128);
    r->info.templateScore = r->facialScore;
    float share = (float) f.w / area.w;
    r->sample = share < 0.2f ? 1 : share > 0.8f ? 2 : 0;
    if (r->sample == 0) {
        e->samples++;
        r->validPatterns = e->samples;
        r->finalDiagnostic = 2;
        r->template.size = 4 + 64;
        r->template.data = malloc(r->template.size);
        memcpy(r->template.data, "FPT1", 4);
        grid(image, format, width, &f, 8, r->template.data + 4);
        if (e->opts.rawTemplates > 0) {
            int n = e->opts.rawCompressed ? 8 : 16;
            r->templateRaw.size = 4 + n * n + e->opts.userTags.size;
            r->templateRaw.data = malloc(r->templateRaw.size);
            memcpy(r->templateRaw.data, e->opts.rawCompressed ? "FPR8" : "FPR1", 4);
            grid(image, format, width, &f, n, r->templateRaw.data + 4);
            if (e->opts.userTags.size > 0) {
                memcpy(r->templateRaw.data + 4 + n * n, e->opts.userTags.data, e->opts.userTags.size);
            }
        }
    }
    return r;
}

static jobject newResult(JNIEnv *env, result *r) {
    jclass cls = (*env)->FindClass(env, "com/zaldedor/sdk/extractor/ExtractionResult");
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(J)V"), (jlong) (intptr_t) r);
}

static result *analyseArray(JNIEnv *env, extractor *e, jint format, jbyteArray image, jint width, jint height) {
    jint needed = format == 0 ? width * height : width * height * 4;
    if (format < 0 || format > 1 || (*env)->GetArrayLength(env, image) < needed) {
        jclass cls = (*env)->FindClass(env, "com/zaldedor/sdk/imaging/ImagingException");
        jclass typeCls = (*env)->FindClass(env, "com/zaldedor/sdk/imaging/ImagingExceptionType");
        jobject type = (*env)->GetStaticObjectField(env, typeCls, (*env)->GetStaticFieldID(env, typeCls,
                "InvalidImageFormat", "Lcom/zaldedor/sdk/imaging/ImagingExceptionType;"));
        (*env)->Throw(env, (jthrowable) (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>",
                "(Lcom/zaldedor/sdk/imaging/ImagingExceptionType;)V"), type));
        return NULL;
    }
    jbyte *pixels = (*env)->GetByteArrayElements(env, image, NULL);
    result *r = analyse(e, pixels, format, width, height);
    (*env)->ReleaseByteArrayElements(env, image, pixels, JNI_ABORT);
    return r;
}

jlong FN(Extractor, nCreate)(JNIEnv *env, jobject self) {
    return (jlong) (intptr_t) calloc(1, sizeof(extractor));
}
void FN(Extractor, nDestroy)(JNIEnv *env, jobject self, jlong p) {
    free(PTR(extractor, p)->opts.userTags.data);
    free(PTR(extractor, p));
}
jstring FN(Extractor, nGetVersion)(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "stand-in 1.0");
}
jboolean FN(Extractor, nInitiated)(JNIEnv *env, jobject self, jlong p) { return PTR(extractor, p)->streaming; }
void FN(Extractor, nStopStreamExtraction)(JNIEnv *env, jobject self, jlong p) { PTR(extractor, p)->streaming = JNI_FALSE; }
void FN(Extractor, nInitStreamExtractionSmart)(JNIEnv *env, jobject self, jlong p, jint mode) {
    extractor *e = PTR(extractor, p);
    free(e->opts.userTags.data);
    memset(&e->opts, 0, sizeof(options));
    e->opts.mode = mode;
    e->opts.rawTemplates = 1;
    e->streaming = JNI_TRUE;
    e->samples = 0;
}
void FN(Extractor, nInitStreamExtractionSmartWithExtractionOptions)(JNIEnv *env, jobject self, jlong p, jlong o) {
    extractor *e = PTR(extractor, p);
    free(e->opts.userTags.data);
    e->opts = *PTR(options, o);
    e->opts.userTags.data = NULL;
    setBytes(env, &e->opts.userTags, getBytes(env, &PTR(options, o)->userTags));
    e->streaming = JNI_TRUE;
    e->samples = 0;
}
jobject FN(Extractor, nExtractNextSmart)(JNIEnv *env, jobject self, jlong p, jint format, jbyteArray image,
                                         jint width, jint height, jint factor) {
    if (!PTR(extractor, p)->streaming) {
        throwExtractor(env, 10104);
        return NULL;
    }
    result *r = analyseArray(env, PTR(extractor, p), format, image, width, height);
    return r == NULL ? NULL : newResult(env, r);
}
void FN(Extractor, nInitLivenessHMCCStabilization)(JNIEnv *env, jobject self, jlong p) {
    PTR(extractor, p)->stableFrames = 0;
    PTR(extractor, p)->last.w = 0;
}
/* Stabilized (1) once the face box moved less than 2% of the width over three frames. */
jobject FN(Extractor, nNextLivenessHMCCStabilization)(JNIEnv *env, jobject self, jlong p, jint format, jbyteArray image,
                                                      jint width, jint height, jint quality, jint nextOptions) {
    extractor *e = PTR(extractor, p);
    jboolean streaming = e->streaming;
    jint samples = e->samples;
    result *r = analyseArray(env, e, format, image, width, height);
    e->samples = samples;
    e->streaming = streaming;
    if (r == NULL) return NULL;
    if (!r->faceAvailable) {
        e->stableFrames = 0;
        r->stabilized = 0;
    } else {
        int moved = abs(r->face.x + r->face.w / 2 - (e->last.x + e->last.w / 2))
                + abs(r->face.y + r->face.h / 2 - (e->last.y + e->last.h / 2));
        e->stableFrames = e->last.w > 0 && moved * 50 < width ? e->stableFrames + 1 : 0;
        e->last = r->face;
        r->stabilized = e->stableFrames >= 3 ? 1 : 2;
    }
    return newResult(env, r);
}
