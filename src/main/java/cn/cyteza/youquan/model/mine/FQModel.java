/*
 * Holds a list of question-and-answer entries in content; each Data carries one question and its
 * answer as Strings, read through getters.
 */
package cn.cyteza.youquan.model.mine;

import cn.cyteza.youquan.model.BaseModel;

import java.util.List;

/**
 * 常见问题 (score/commonProblem)
 */
public class FQModel extends BaseModel {
    private List<Data> content;

    public List<Data> getContent() {
        return content;
    }

    public static class Data {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
