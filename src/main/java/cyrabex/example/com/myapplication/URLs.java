package cyrabex.example.com.myapplication;

/**
 * All endpoints share login_api.php and differ only in the apicall value. For example, URL_UPDATE
 * ends in "apicall=Update".
 */
public class URLs {
        //The root URL
        private static final String ROOT_URL = " https://booth-app.example/booth_androidapp/login_api.php?apicall=";


        public static final String URL_LOGIN = ROOT_URL + "login";
        public static final String URL_UPDATE = ROOT_URL+"Update";

        public static final String URL_CHILD_UPDATE = ROOT_URL + "ChildVoterUpdate";

        /**
         * VoterAddDeails posts child details to this endpoint.
         */
        public static final String URL_CHILD_DETAILS_UPDATE = ROOT_URL + "ChildDetailsVoterUpdate";

        public static final String URL_COMPLAINT_UPLOAD = ROOT_URL + "UploadComplaint";

        public static final String VOTER_URL_UPDATE =ROOT_URL +  "VoterUpdate";


        public static final String VOTER_BANK_SUBMIT =ROOT_URL +  "AddNewVoterBank";

        /**
         * The voters of a booth, a family, a reviewer or the voter bank, by whichever one param is
         * sent: booth_no, parent_id, updated_by or voter_bank. The answer is {"voters": [...]}.
         */
        public static final String URL_VOTERS = ROOT_URL + "Voters";

        /**
         * The family heads of booth_no, each with count, the number of its family's members.
         */
        public static final String URL_IMP_VOTERS = ROOT_URL + "ImpVoters";

    }
