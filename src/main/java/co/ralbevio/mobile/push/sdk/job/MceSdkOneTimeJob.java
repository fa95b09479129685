/*
 * A job that MceJobManager.scheduleOneTimeJob schedules to run once.
 */
package co.ralbevio.mobile.push.sdk.job;

public abstract class MceSdkOneTimeJob extends MceSdkJob {
}
