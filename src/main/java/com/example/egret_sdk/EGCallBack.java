package com.example.egret_sdk;

// Receives the EGApi.mess_key_* messages.
public interface EGCallBack {
    void run(int messKey);
}
