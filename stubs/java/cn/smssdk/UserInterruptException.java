// Stand-in for Mob SMSSDK's UserInterruptException (cn.smssdk, not served): a request the user called off.
package cn.smssdk;

public class UserInterruptException extends Exception {
}
