/*
 * Reply shape for a batch distance query: a list of results, each with a distance whose value is
 * in metres. Any level left out of the reply stays null, so callers check result and distance
 * before value.
 */
package common.app.mall.bean;

import java.util.List;

/**
 * 批量算路的回复：result 与请求的终点一一对应。
 */
public class OfflineJuliBean {
    public List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        public Distance distance;

        public Distance getDistance() {
            return distance;
        }
    }

    /** 距离，value 单位为米 */
    public static class Distance {
        public double value;

        public double getValue() {
            return value;
        }
    }
}
