// Stand-in for Alibaba Baichuan's AlibcTradeResult.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
