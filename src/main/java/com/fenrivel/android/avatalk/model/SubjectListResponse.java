package com.fenrivel.android.avatalk.model;

import java.util.List;

/**
 * The questions of a personality survey. total is the number of questions as text.
 */
public class SubjectListResponse extends BaseModel {

    private SubjectData data;

    public SubjectData getData() {
        return data;
    }

    public void setData(SubjectData data) {
        this.data = data;
    }

    public static class SubjectData {
        private String subject_id;
        private String total;
        private List<SubjectItem> subjects;

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<SubjectItem> getSubjects() {
            return subjects;
        }

        public void setSubjects(List<SubjectItem> subjects) {
            this.subjects = subjects;
        }
    }

    /**
     * One question and the answers offered for it.
     */
    public static class SubjectItem {
        private String subject;
        private List<String> option;

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public List<String> getOption() {
            return option;
        }

        public void setOption(List<String> option) {
            this.option = option;
        }
    }
}
