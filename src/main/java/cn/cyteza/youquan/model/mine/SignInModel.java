/*
 * Groups the sign-in page's response types. SignInModel itself wraps a Sign, and the static nested
 * TurntableModel, LottoModel and RecordModel each extend BaseModel and wrap their own content
 * type. Those content types are Prize, Lotto and Record, declared next to them. All of them are
 * read-only, with getters and no setters, and a single Record type serves both listings named on
 * RecordModel.
 */
package cn.cyteza.youquan.model.mine;

import cn.cyteza.youquan.model.BaseModel;

import java.util.List;

/**
 * 签到 (customer/newMainsign) 的返回, 以及签到页抽奖与记录接口的返回
 */
public class SignInModel extends BaseModel {
    private Sign content;

    public Sign getContent() {
        return content;
    }

    /**
     * Every field is an int except rule; notice is an int flag, not a boolean, so compare it with
     * 1.
     */
    public static class Sign {
        /** 连续签到天数 (1 到 7) */
        private int signDays;
        /** 本次签到得到的圈豆, 今天已签过时为 0 */
        private int todayScore;
        /** 当前圈豆 */
        private int score;
        /** 签到提醒 1 开 0 关 */
        private int notice;
        /** 每次抽奖消耗的圈豆 */
        private int lottoCost;
        /** 活动规则 (HTML) */
        private String rule;

        public int getSignDays() {
            return signDays;
        }

        public int getTodayScore() {
            return todayScore;
        }

        public int getScore() {
            return score;
        }

        public int getNotice() {
            return notice;
        }

        public int getLottoCost() {
            return lottoCost;
        }

        public String getRule() {
            return rule;
        }
    }

    /**
     * 转盘奖品 (lottery/content)
     */
    public static class TurntableModel extends BaseModel {
        /**
         * content is a list of Prize, each holding only a title.
         */
        private List<Prize> content;

        public List<Prize> getContent() {
            return content;
        }
    }

    public static class Prize {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * 抽奖结果 (lottery/lottery): 奖品在转盘上的位置与抽奖后的圈豆
     */
    public static class LottoModel extends BaseModel {
        private Lotto content;

        public Lotto getContent() {
            return content;
        }
    }

    /**
     * Lotto's score is a total after the draw, while Record's score is a signed change, so the two
     * must not be mixed up.
     */
    public static class Lotto {
        private int index;
        private String title;
        private int score;

        public int getIndex() {
            return index;
        }

        public String getTitle() {
            return title;
        }

        public int getScore() {
            return score;
        }
    }

    /**
     * 中奖记录 (lottery/lotteryList) 与圈豆明细 (customer/score/list)
     */
    public static class RecordModel extends BaseModel {
        private List<Record> content;

        public List<Record> getContent() {
            return content;
        }
    }

    public static class Record {
        private String title;
        /** 圈豆变化, 正为得到, 负为消耗 */
        private int score;
        /**
         * time is kept as a String as received.
         */
        private String time;

        public String getTitle() {
            return title;
        }

        public int getScore() {
            return score;
        }

        public String getTime() {
            return time;
        }
    }
}
